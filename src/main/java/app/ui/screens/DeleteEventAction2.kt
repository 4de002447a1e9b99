/*
 * Deletes the event by id through the view model, then pops the back stack so the screen that
 * showed it closes.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

import androidx.navigation.NavController

class DeleteEventAction2(
    private val viewModel: MainViewModel,
    private val event: Event,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteEvent(event.id)
        navController.popBackStack()
    }
}
