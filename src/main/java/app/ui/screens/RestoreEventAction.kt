/*
 * Restores the captured event by its id through the main view model, then navigates the controller
 * up one level away from the current screen.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

class RestoreEventAction(
    private val mainViewModel: MainViewModel,
    private val event: Event,
    private val listener: NavController,
) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.restoreEvent(this.event.id)
        listener.navigateUp()
    }
}
