package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.PersonalCenterScreen
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel

internal fun AuthRouteContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    PersonalCenterScreen(navController, viewModel, viewModel<AuthViewModel>())
}
