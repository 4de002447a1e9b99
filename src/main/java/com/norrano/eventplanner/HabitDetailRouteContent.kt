/*
 * Builds a destination body that opens HabitDetailScreen for the habit id carried in the back
 * stack entry.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.HabitDetailScreen
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * The -1 fallback applies only when the entry has no arguments bundle; a bundle lacking habitId
 * yields Bundle.getLong's default of 0.
 */
internal fun HabitDetailRouteContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    HabitDetailScreen(
        backStackEntry.arguments?.getLong("habitId") ?: -1L,
        navController,
        viewModel
    )
}
