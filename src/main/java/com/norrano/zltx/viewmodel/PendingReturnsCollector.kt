package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordWithBook
import h4.g_2

@Suppress("FunctionName")
private class PendingReturnsCollector(
    private val viewModel: GiftViewModel
) : g_2<List<GiftRecordWithBook>> {
    /**
     * Every emission of pending returns is forwarded unchanged to the view model.
     */
    override suspend fun emit(value: List<GiftRecordWithBook>) {
        viewModel.setPendingReturns(value)
    }
}
