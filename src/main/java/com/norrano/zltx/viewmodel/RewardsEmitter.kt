/*
 * Stores each reward list with duplicate names removed, keeping the first reward of each name, and
 * requests default rewards for the child once, on an empty list, when a family is loaded.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.KidRewardEntity
import kotlinx.coroutines.flow.FlowCollector

class RewardsEmitter(
    private val viewModel: KidViewModel,
    private val cid: Long
) : FlowCollector<List<KidRewardEntity>> {
    override suspend fun emit(list: List<KidRewardEntity>) {
        viewModel._rewards.value = list
            .distinctBy { it.name }
        if (list.isEmpty() && !viewModel.defaultRewardsInserted) {
            // Set before the insert, so that further empty emissions for this child do not insert
            // again.
            viewModel.defaultRewardsInserted = true
            val fam = viewModel._currentFamily.value
            fam?.let {
                viewModel.insertDefaultRewards(cid)
            }
        }
    }
}
