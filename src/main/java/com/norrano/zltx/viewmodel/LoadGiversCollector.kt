/*
 * Turns each emitted list of giver profiles into stats entries through the view model and replaces
 * its givers list with the result.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.model.GiverWithStats
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private class LoadGiversCollector(
    private val viewModel: GiftViewModel
) : FlowCollector<List<GiverProfileEntity>> {
    override suspend fun emit(value: List<GiverProfileEntity>) {
        // Givers for which getGiverStats returns null are dropped, so the stored list can be
        // shorter than the input.
        val givers: List<GiverWithStats> = value.mapNotNull { giver ->
            viewModel.getGiverStats(giver)
        }
        viewModel.givers = givers
    }
}
