package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.ReminderSettingsScreen
import m1.k_2
import m1.w0_2

/**
 * Holds only navController; the screen receives nothing from the entry.
 */
internal class ScreenContentRoute(private val navController: w0_2) {
    @Composable
    operator fun invoke(backStackEntry: k_2) {
        ReminderSettingsScreen(navController)
    }
}
