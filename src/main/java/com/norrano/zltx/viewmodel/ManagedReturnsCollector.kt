package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordWithBook
import h4.g_2

@Suppress("FunctionName")
internal class ManagedReturnsCollector(
    private val viewModel: GiftViewModel
) : g_2<List<GiftRecordWithBook>> {
    /**
     * Each emitted list is handed to the view model as is.
     */
    override suspend fun emit(value: List<GiftRecordWithBook>) {
        viewModel.setManagedReturns(value)
    }
}
