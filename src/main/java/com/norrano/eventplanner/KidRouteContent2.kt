package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.kidHomeScreen
import com.norrano.zltx.viewmodel.KidViewModel
import m1.k_2
import m1.w0_2

/**
 * The back stack entry is not read; the screen gets only the shared controller and view model.
 */
class KidRouteContent2(
    private val navController: w0_2,
    private val viewModel: KidViewModel,
) : @Composable (k_2) -> Unit {
    @Composable
    override fun invoke(backStackEntry: k_2) {
        kidHomeScreen(
            navController = navController,
            viewModel = viewModel,
        )
    }
}
