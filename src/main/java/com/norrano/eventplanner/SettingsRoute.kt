package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.CategoryManageScreen

/**
 * Shows the category management screen for this destination, passing the shared controller and
 * main view model. The entry's arguments are ignored.
 */
class SettingsRoute(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        CategoryManageScreen(navController, mainViewModel)
    }
}
