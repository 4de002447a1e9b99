package com.norrano.zltx.viewmodel

import e4.k0_2

@Suppress("FunctionName")
private class PendingOthersLoader(
    private val viewModel: GiftViewModel
) {
    suspend fun k0_2.load() {
        // Suspends for as long as the flow keeps emitting pending others.
        viewModel.giftDao.getPendingOthers().collect(PendingOthersCollector(viewModel))
    }
}
