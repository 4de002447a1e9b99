/*
 * Tracks one book: each emission of book stats updates the view model's current book.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.BookWithStats
import com.norrano.zltx.model.toGiftBookWithStats

import kotlinx.coroutines.flow.FlowCollector

internal class BookStatsCollector(
    private val viewModel: GiftViewModel,
    private val bookId: String
) : FlowCollector<List<BookWithStats>> {
    override suspend fun emit(value: List<BookWithStats>) {
        // Set to null when no entry's id equals bookId.
        viewModel.currentBook = value.find { it.id == bookId }?.toGiftBookWithStats()
    }
}
