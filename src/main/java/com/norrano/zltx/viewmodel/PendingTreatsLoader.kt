/*
 * Collects the DAO's pending-treats flow into PendingTreatsCollector; load suspends until that
 * flow completes or is cancelled.
 */
package com.norrano.zltx.viewmodel

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
private class PendingTreatsLoader(
    private val viewModel: GiftViewModel
) {
    suspend fun CoroutineScope.load() {
        viewModel.giftDao.getPendingTreats().collect(PendingTreatsCollector(viewModel))
    }
}
