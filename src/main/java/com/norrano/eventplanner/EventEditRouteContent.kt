/*
 * Content object for event_edit/{eventId}, drawing EventEditScreen with the shared MainViewModel.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.EventEditScreen
import com.norrano.zltx.viewmodel.MainViewModel

class EventEditRouteContent(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The id comes in as a string and is converted here: "17" gives 17L, while a missing or
        // non-numeric value gives null.
        val eventId = backStackEntry.arguments?.getString("eventId")?.toLongOrNull()
        EventEditScreen(
            eventId = eventId,
            navController = navController,
            viewModel = mainViewModel
        )
    }
}
