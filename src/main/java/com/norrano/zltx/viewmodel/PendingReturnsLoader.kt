/*
 * Collects pending returns into PendingReturnsCollector, querying with the epoch milliseconds read
 * once at subscription, so later emissions keep that same timestamp.
 */
package com.norrano.zltx.viewmodel

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
private class PendingReturnsLoader(
    private val viewModel: GiftViewModel
) {
    suspend fun CoroutineScope.load() {
        viewModel.giftDao.getPendingReturns(System.currentTimeMillis()).collect(PendingReturnsCollector(viewModel))
    }
}
