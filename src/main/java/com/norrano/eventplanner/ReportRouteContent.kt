package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.FeedbackScreen
import com.norrano.zltx.viewmodel.MainViewModel
import m1.k_2
import m1.w0_2

/**
 * Entry arguments are not read; back navigation goes through NavigateBackAction wrapping the same
 * controller.
 */
class ReportRouteContent(
    private val navController: w0_2,
    private val viewModel: MainViewModel,
) : @Composable (k_2) -> Unit {
    @Composable
    override fun invoke(backStackEntry: k_2) {
        FeedbackScreen(
            viewModel = viewModel,
            onNavigateBack = NavigateBackAction(navController),
        )
    }
}
