/*
 * Wraps a NavHostController so that invoking it navigates to the password_verify route.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

internal class PasswordVerifyNavigationAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("password_verify")
    }
}
