package app.ui.screens

import navigation.NavigationScope

/**
 * Stateless, so one shared instance serves every call to the route.
 */
class PasswordVerifyNavigation3 : Function1<NavigationScope, Unit> {
    override fun invoke(scope: NavigationScope) {
        scope.navigate("password_verify", PasswordVerifyNavOptions.instance)
    }

    companion object {
        val instance = PasswordVerifyNavigation3()
    }
}
