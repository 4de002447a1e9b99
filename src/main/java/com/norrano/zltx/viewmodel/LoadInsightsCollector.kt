/*
 * Copies every emitted insights value straight into the view model's insightsData, so the latest
 * emission replaces any earlier one.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.model.InsightsData
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class LoadInsightsCollector(
    private val viewModel: GiftViewModel
) : FlowCollector<InsightsData> {
    override suspend fun emit(value: InsightsData) {
        viewModel.insightsData = value
    }
}
