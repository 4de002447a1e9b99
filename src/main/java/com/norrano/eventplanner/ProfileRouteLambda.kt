/*
 * Renders PrivacyVerifyScreen with only the NavHostController; the back-stack entry and its
 * arguments go unused.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.PrivacyVerifyScreen

class ProfileRouteLambda(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        PrivacyVerifyScreen(navController)
    }
}
