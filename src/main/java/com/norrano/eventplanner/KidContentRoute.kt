/*
 * Route content that shows the kid template manager with the captured KidViewModel. Back pops one
 * entry through NavigateBackAction2, and the back stack entry argument is not read.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidTemplateManagerScreen

class KidContentRoute(
    val navController: NavHostController,
    val viewModel: KidViewModel
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        KidTemplateManagerScreen(
            viewModel = viewModel,
            onBack = NavigateBackAction2(navController)
        )
    }
}
