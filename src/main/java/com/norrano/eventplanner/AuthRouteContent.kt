/*
 * Builds a destination body that ignores its back stack entry and shows PersonalCenterScreen with
 * the given controller and view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.PersonalCenterScreen
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * hiltViewModel runs inside the composable lambda, so the AuthViewModel is resolved when the
 * destination composes, not when this builder is called.
 */
internal fun AuthRouteContent(
    navController: NavHostController,
    viewModel: MainViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    PersonalCenterScreen(navController, viewModel, hiltViewModel<AuthViewModel>())
}
