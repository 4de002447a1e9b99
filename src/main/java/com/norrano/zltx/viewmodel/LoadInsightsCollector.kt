package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.InsightsData
import h4.g_2

@Suppress("FunctionName")
private class LoadInsightsCollector(
    private val viewModel: GiftViewModel
) : g_2<InsightsData> {
    /**
     * Each emitted InsightsData goes to the view model unchanged, one per emission.
     */
    override suspend fun emit(value: InsightsData) {
        viewModel.setInsightsData(value)
    }
}
