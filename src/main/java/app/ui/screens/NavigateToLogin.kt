/*
 * Configures navigation to pop back to and including the login route.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

object NavigateToLogin : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("login") { inclusive = true }
    }
}
