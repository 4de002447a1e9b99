package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.KidCheckInScreen
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * Builds a destination body that ignores its back stack entry and shows KidCheckInScreen.
 */
internal fun KidDestinationContent(
    navController: NavHostController,
    viewModel: KidViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    KidCheckInScreen(navController, viewModel)
}
