/*
 * Stores each emitted list of records with their books on the view model's currentGiverRecords as
 * is, with no filtering.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordWithBook

import kotlinx.coroutines.flow.FlowCollector

internal class GiverDetailCollector(
    private val viewModel: GiftViewModel
) : FlowCollector<List<GiftRecordWithBook>> {
    override suspend fun emit(value: List<GiftRecordWithBook>) {
        viewModel.currentGiverRecords = value
    }
}
