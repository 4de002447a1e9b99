/*
 * Collects the DAO's pending-others flow into PendingOthersCollector; load suspends until that
 * flow completes or is cancelled.
 */
package com.norrano.zltx.viewmodel

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
private class PendingOthersLoader(
    private val viewModel: GiftViewModel
) {
    suspend fun CoroutineScope.load() {
        viewModel.giftDao.getPendingOthers().collect(PendingOthersCollector(viewModel))
    }
}
