package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.moodRecordScreen
import com.norrano.zltx.viewmodel.MainViewModel
import m1.k_2
import m1.w0_2

/**
 * The back stack entry is not read; the screen gets only the shared controller and view model.
 */
class MoodRouteContent(
    private val navController: w0_2,
    private val viewModel: MainViewModel,
) : @Composable (k_2) -> Unit {
    @Composable
    override fun invoke(backStackEntry: k_2) {
        moodRecordScreen(
            navController = navController,
            viewModel = viewModel,
        )
    }
}
