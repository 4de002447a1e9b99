package com.norrano.zltx.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SyncCheckCollector(private val model: MainViewModel) : FlowCollector<Unit> {
    /**
     * Example: a last sync 12,000 ms ago triggers another; one 10,000 ms ago does not.
     */
    override suspend fun emit(value: Unit) {
        // Sync again only when the last sync is more than 10 seconds old
        if (System.currentTimeMillis() - model.syncRepository.getLastSyncTime() > 10_000L) model.silentSync()
        // Feature flag refresh failures are ignored
        model.viewModelScope.launch {
            // emit returns without waiting for this fetch.
            try { model.featureFlagManager.fetchFeatureFlags() } catch (_: Exception) {}
        }
    }
}
