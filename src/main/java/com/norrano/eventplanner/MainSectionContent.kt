/*
 * Builds a destination body that ignores its back stack entry and shows BackupRestoreScreen with
 * the given controller and main view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.BackupRestoreScreen
import com.norrano.zltx.viewmodel.MainViewModel

internal fun MainSectionContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    BackupRestoreScreen(navController, viewModel)
}
