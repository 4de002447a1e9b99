/*
 * Shows PrivateEventScreen, not a settings screen, with the NavHostController and the shared
 * MainViewModel. The NavBackStackEntry parameter is not read.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.PrivateEventScreen

class SettingsRouteContent(
    private val navController: NavHostController,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        PrivateEventScreen(navController, viewModel)
    }
}
