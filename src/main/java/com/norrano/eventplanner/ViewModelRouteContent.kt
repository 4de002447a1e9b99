package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.MessagesScreen
import com.norrano.zltx.viewmodel.MainViewModel
import m1.k_2
import m1.w0_2

internal class ViewModelRouteContent(private val navController: w0_2, private val viewModel: MainViewModel) {
    @Composable
    operator fun invoke(backStackEntry: k_2) {
        // Each call builds fresh action objects that wrap the same navController.
        MessagesScreen(viewModel, PopBackStackAction2(navController), NavigateToFeedbackAction(navController))
    }
}
