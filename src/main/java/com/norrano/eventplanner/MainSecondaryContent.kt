/*
 * Builds a destination body that ignores its back stack entry and shows dataAnalysisScreen with
 * the given controller and main view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.dataAnalysisScreen
import com.norrano.zltx.viewmodel.MainViewModel

internal fun MainSecondaryContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    dataAnalysisScreen(navController, viewModel)
}
