/*
 * Deletes the given event by id through the view model, then refreshes all countdown widgets, and
 * only after both runs the onDone callback.
 */
package com.norrano.zltx.widget

import android.content.Context
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteEventAction(
    val viewModel: MainViewModel,
    val event: Event,
    val context: Context,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val id = event.id
        viewModel.deleteEvent(id)
        CountdownWidget.WidgetUpdater.updateAll(context)
        onDone()
    }

}
