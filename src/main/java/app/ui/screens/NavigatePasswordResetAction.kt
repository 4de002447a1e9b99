/*
 * Wraps navigation to the "password-reset" route as a no-argument callback, with an empty options
 * block.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class NavigatePasswordResetAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateWithFrequency("password-reset") {}
    }
}
