/*
 * Click action that first closes the dialog by clearing its flag, then navigates to the
 * capsule_write route with the event's id as the eventId argument.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class CapsuleWriteAction2(
    private val navController: NavController,
    private val event: Event,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        navController.navigateWithFrequency("capsule_write?eventId=${event.id}") {}
    }
}
