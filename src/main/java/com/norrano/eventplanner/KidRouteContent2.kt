/*
 * Renders kidHomeScreen as a navigation destination body, using the controller and KidViewModel
 * captured at construction.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.kidHomeScreen
import com.norrano.zltx.viewmodel.KidViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class KidRouteContent2(
    private val navController: NavHostController,
    private val viewModel: KidViewModel,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The back stack entry is ignored, so route arguments are not read here.
        kidHomeScreen(
            navController = navController,
            viewModel = viewModel,
        )
    }
}
