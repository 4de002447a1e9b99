package com.norrano.zltx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls the model's silentSync each time the flow emits a Unit signal.
 */
class SilentSyncCollector(private val model: MainViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.silentSync()
    }
}
