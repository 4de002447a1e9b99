package com.norrano.zltx.viewmodel

import e4.k0_2

@Suppress("FunctionName")
private class PendingReturnsLoader(
    private val viewModel: GiftViewModel
) {
    suspend fun k0_2.load() {
        // The current time is read once when collection starts, not per emission.
        viewModel.giftDao.getPendingReturns(System.currentTimeMillis()).collect(PendingReturnsCollector(viewModel))
    }
}
