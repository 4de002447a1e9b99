/*
 * Builds a destination body that ignores its back stack entry and shows HomeScreen with the given
 * controller and view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.HomeScreen
import com.norrano.zltx.viewmodel.MainViewModel

internal fun MainDestinationContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    HomeScreen(navController, viewModel)
}
