/*
 * Navigates a NavController to the password_verify route, passing PasswordVerifyNavigation2 along
 * with the route.
 */
package app.ui.screens

import androidx.navigation.NavController

object PasswordVerifyNavAction : (NavController) -> Unit {
    override fun invoke(scope: NavController) {
        scope.navigate("password_verify", PasswordVerifyNavigation2)
    }
}
