/*
 * Route content that shows the about screen with the captured controller and does not read the
 * back stack entry.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.AboutScreen

class ScreenContentRoute2(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        AboutScreen(navController = navController)
    }
}
