/*
 * Shows CheckInScreen with the NavHostController and the shared MainViewModel. The
 * NavBackStackEntry parameter is not read, so no route arguments are used.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.CheckInScreen

class MainScreenRouteContent(
    private val navController: NavHostController,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CheckInScreen(navController, viewModel)
    }
}
