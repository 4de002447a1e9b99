/*
 * Route content that shows MessagesScreen with the shared MainViewModel and two callbacks built
 * from the navigation controller.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.MessagesScreen
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ViewModelRouteContent(private val navController: NavHostController, private val viewModel: MainViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Each composition builds fresh PopBackStackAction2 and NavigateToFeedbackAction objects,
        // passed as the second and third arguments.
        MessagesScreen(viewModel, PopBackStackAction2(navController), NavigateToFeedbackAction(navController))
    }
}
