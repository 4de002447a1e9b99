/*
 * Maps a navigation entry to the archived events screen, handing over the shared controller and
 * main view model. The entry's arguments are ignored.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.ArchivedEventsScreen

class EventListRoute(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ArchivedEventsScreen(navController, mainViewModel)
    }
}
