package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.model.toEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each list the flow emits is mapped entry by entry through toEvent and replaces the model's
 * _events value as a whole.
 */
class EventsCollector(private val model: MainViewModel) : FlowCollector<List<EventEntity>> {
    override suspend fun emit(value: List<EventEntity>) {
        model._events.value = value.map { it.toEvent() }
    }
}
