/*
 * Renders the event detail screen from two route arguments, eventId as text and categoryId as a
 * Long, sharing the MainViewModel given at construction.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.EventDetailScreen

class EventRouteLambda(private val navController: NavHostController, private val mainViewModel: MainViewModel) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // toLongOrNull yields null when eventId is absent or not a number, and that null is passed
        // on unchanged.
        val eventId = backStackEntry.arguments?.getString("eventId")?.toLongOrNull()
        // getLong needs the argument stored as a Long; the -1 applies only when the whole
        // arguments bundle is null.
        val categoryId = backStackEntry.arguments?.getLong("categoryId") ?: -1L

        EventDetailScreen(
            eventId = eventId,
            categoryId = categoryId,
            navController = navController,
            viewModel = mainViewModel
        )
    }
}
