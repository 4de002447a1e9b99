/*
 * Resets the default-rewards flag, then collects the given child's active rewards through
 * RewardsEmitter; a null id sets rewards to an empty list instead.
 */
package com.norrano.zltx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class RewardsIdEmitter(private val viewModel: KidViewModel) : FlowCollector<Long?> {
    override suspend fun emit(id: Long?) {
        viewModel.defaultRewardsInserted = false
        id?.let { cid ->
            viewModel.kidDao.getActiveRewards(cid).collect(RewardsEmitter(viewModel, cid))
        } ?: run {
            viewModel._rewards.value = emptyList()
        }
    }
}
