/*
 * Renders FeedbackScreen as a destination body, giving it the MainViewModel and a back callback
 * built from the navigation controller.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.FeedbackScreen
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ReportRouteContent(
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The screen gets no controller; back navigation goes through NavigateBackAction instead.
        FeedbackScreen(
            viewModel = viewModel,
            onBack = NavigateBackAction(navController),
        )
    }
}
