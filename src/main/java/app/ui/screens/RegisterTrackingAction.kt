/*
 * Click handler that navigates to the "register" route through navigateWithFrequency, using an
 * empty builder.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class RegisterTrackingAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("register") {}
    }
}
