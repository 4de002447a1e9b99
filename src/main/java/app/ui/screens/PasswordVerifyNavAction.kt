package app.ui.screens

import navigation.NavigationScope

object PasswordVerifyNavAction : NavigationScope.() -> Unit {
    override fun invoke(scope: NavigationScope) {
        // The route name must match the name the destination is registered under.
        scope.navigate("password_verify", PasswordVerifyNavOptions)
    }
}
