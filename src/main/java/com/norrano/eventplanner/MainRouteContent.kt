package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.ThemeSettingsScreen
import com.norrano.zltx.viewmodel.MainViewModel
import m1.k_2
import m1.w0_2

/**
 * The same MainViewModel instance passed in is handed to the screen.
 */
internal class MainRouteContent(private val navController: w0_2, private val viewModel: MainViewModel) {
    @Composable
    operator fun invoke(backStackEntry: k_2) {
        ThemeSettingsScreen(navController, viewModel)
    }
}
