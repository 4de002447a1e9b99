/*
 * Click handler that navigates to the "login" route through navigateWithFrequency, with an empty
 * options block.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

internal class LoginClickAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("login") {}
    }
}
