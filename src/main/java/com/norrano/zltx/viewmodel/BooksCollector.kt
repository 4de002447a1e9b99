/*
 * Splits each emitted book list into the view model's user books and system books by whether
 * eventType is in SYSTEM_BOOK_TYPES.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.BookWithStats
import com.norrano.zltx.model.toGiftBookWithStats

import kotlinx.coroutines.flow.FlowCollector

internal class BooksCollector(
    private val viewModel: GiftViewModel
) : FlowCollector<List<BookWithStats>> {
    override suspend fun emit(value: List<BookWithStats>) {
        viewModel.books = value
            .filter { it.eventType !in GiftViewModel.SYSTEM_BOOK_TYPES }
            .map { it.toGiftBookWithStats() }
        // System books with totalCount zero are dropped; user books are kept regardless of count.
        viewModel.systemBooks = value
            .filter { it.eventType in GiftViewModel.SYSTEM_BOOK_TYPES && it.totalCount > 0 }
            .map { it.toGiftBookWithStats() }
    }
}
