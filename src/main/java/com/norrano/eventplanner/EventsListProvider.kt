/*
 * Returns MainViewModel's events value as it stands at each call, not a captured copy.
 */
package com.norrano.eventplanner

import com.norrano.zltx.viewmodel.MainViewModel

class EventsListProvider(private val viewModel: MainViewModel) : () -> List<*> {
    override fun invoke(): List<*> {
        return viewModel.events.value
    }
}
