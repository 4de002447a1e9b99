/*
 * Route content that shows ReminderSettingsScreen, handing it the navigation controller captured
 * at construction.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.ReminderSettingsScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ScreenContentRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The back-stack entry is not read, so this route takes no arguments.
        ReminderSettingsScreen(navController)
    }
}
