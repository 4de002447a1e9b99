/*
 * Navigates to the check-in route with empty options, then runs the supplied completion callback.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class CheckinCallback(
    private val navigator: NavController,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("checkin") {}
        onComplete()
    }
}
