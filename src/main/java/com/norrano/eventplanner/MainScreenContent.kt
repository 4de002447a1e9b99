package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.TodoScreen
import com.norrano.zltx.viewmodel.MainViewModel

internal fun MainScreenContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    TodoScreen(navController, viewModel)
}
