/*
 * Click handler that asks the main view model to show the action dialog for this event.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

class ShowEventActionsAction(
    private val event: Event,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showActionDialog(event)
    }
}
