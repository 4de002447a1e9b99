package com.norrano.zltx.viewmodel

internal suspend fun GiftViewModel.searchRecords(query: String, bookId: String) {
    kotlinx.coroutines.delay(300)
    if (query.isBlank()) {
        loadBookDetail(bookId)
    } else {
        giftDao.searchRecords(bookId, query).collect { records ->
            setCurrentRecords(applyFiltersAndSort(records))
        }
    }
}
