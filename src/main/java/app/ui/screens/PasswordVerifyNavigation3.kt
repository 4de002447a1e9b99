/*
 * Navigates the given controller to the "password_verify" route, passing PasswordVerifyNavigation2
 * as the second navigate argument; the companion keeps one shared instance.
 */
package app.ui.screens

import androidx.navigation.NavController

class PasswordVerifyNavigation3 : Function1<NavController, Unit> {
    override fun invoke(scope: NavController) {
        scope.navigate("password_verify", PasswordVerifyNavigation2)
    }

    companion object {
        val instance = PasswordVerifyNavigation3()
    }
}
