/*
 * Click handler that hides the login dialog and then navigates to the login route as a single-top
 * destination.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.util2.navigateSafely

internal class LoginClickAction(
    private val navController: NavHostController,
    private val showLoginDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLoginDialog.value = false
        // SafeNavigateConfigurer sets launchSingleTop, so a repeated click reuses a login entry
        // already on top instead of stacking another.
        navController.navigateSafely(
            route = "login",
            builder = SafeNavigateConfigurer,
        )
    }
}
