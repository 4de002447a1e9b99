/*
 * On each emission of records, recomputes the view model's income and expense totals and stores
 * the list after applyFiltersAndSort.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordEntity

import kotlinx.coroutines.flow.FlowCollector

internal class BookDetailCollector(
    private val viewModel: GiftViewModel
) : FlowCollector<List<GiftRecordEntity>> {
    override suspend fun emit(value: List<GiftRecordEntity>) {
        // Other directions count in neither total; an empty list yields zero.
        viewModel.bookIncome = value
            .filter { it.direction == "RECEIVE" }
            .sumOf { it.amount }
        viewModel.bookExpense = value
            .filter { it.direction == "GIVE" }
            .sumOf { it.amount }
        viewModel.currentRecords = viewModel.applyFiltersAndSort(value)
    }
}
