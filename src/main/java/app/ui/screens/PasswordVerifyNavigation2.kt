/*
 * Navigation option that pops the back stack up to and including "password_verify", so pressing
 * back cannot return there.
 */
package app.ui.screens

import androidx.navigation.NavOptionsBuilder

internal object PasswordVerifyNavigation2 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(nav: NavOptionsBuilder) {
        nav.popUpTo("password_verify") { inclusive = true }
    }
}
