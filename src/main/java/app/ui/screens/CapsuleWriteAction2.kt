package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import m1.n_2
import app.util2.RouteNavigator

/**
 * Click handler that closes the dialog and then opens the capsule writer for this event.
 */
class CapsuleWriteAction2(
    private val navController: n_2,
    private val event: Event,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        // The event id goes in as a query argument. For example, id 7 gives
        // capsule_write?eventId=7.
        RouteNavigator.navigate(navController, "capsule_write?eventId=${event.id}")
    }
}
