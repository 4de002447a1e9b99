/*
 * Route content that draws ThemeSettingsScreen with the navigation controller and shared
 * MainViewModel given at construction.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.ThemeSettingsScreen
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class MainRouteContent(private val navController: NavHostController, private val viewModel: MainViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Nothing is read from the back-stack entry, so this route needs no arguments.
        ThemeSettingsScreen(navController, viewModel)
    }
}
