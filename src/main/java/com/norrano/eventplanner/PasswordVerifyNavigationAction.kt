package com.norrano.eventplanner

import androidx.navigation.NavHostController
import app.util2.RouteNavigator

/**
 * Click callback that moves the stored controller to "password_verify".
 */
internal class PasswordVerifyNavigationAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        RouteNavigator.navigate(navController, "password_verify")
    }
}
