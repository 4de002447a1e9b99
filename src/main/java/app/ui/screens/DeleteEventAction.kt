/*
 * No-argument callback that asks the view model to delete the captured event, identified by its
 * id.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class DeleteEventAction(val event: Event, val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.deleteEvent(event.id)
    }
}
