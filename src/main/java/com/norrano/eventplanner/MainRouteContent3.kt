/*
 * Route content that shows the share screen and passes it the captured controller and
 * MainViewModel. The back stack entry argument is ignored.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.ShareScreen
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * MainActivity의 Composable object들
 */
class MainRouteContent3(
    val navController: NavHostController,
    val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // ShareScreen gets the controller itself, so its navigation goes through the same back
        // stack.
        ShareScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}
