/*
 * Renders MemberCenterScreen as a navigation destination body with the controller and
 * MainViewModel captured at construction.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.MemberCenterScreen
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class MainRouteContent2(
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Nothing is taken from the back stack entry; the screen gets only the two captured
        // objects.
        MemberCenterScreen(
            navController = navController,
            viewModel = viewModel,
        )
    }
}
