package app.ui.screens

import navigation.NavigationScope

internal object PasswordVerifyNavigation2 : Function1<NavigationScope, Unit> {
    override fun invoke(nav: NavigationScope) {
        // inclusive = true also removes the password_verify entry itself.
        nav.popUpTo("password_verify") { inclusive = true }
    }
}
