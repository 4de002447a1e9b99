package app.ui.screens

import androidx.navigation.NavOptionsBuilder

internal object PasswordVerifyNavigation: (NavOptionsBuilder) -> Unit {
    override fun invoke(
        p1: NavOptionsBuilder
    ) {
        // Pops back to the password_verify entry, that entry included.
        p1.popUpTo("password_verify") { inclusive = true }
    }

}
