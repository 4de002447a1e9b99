/*
 * Route content that shows the kid mistake main screen with the captured KidViewModel and ignores
 * the back stack entry.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidMistakeMainScreen

class KidScreenRoute(
    val viewModel: KidViewModel
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        KidMistakeMainScreen(kidVM = viewModel)
    }
}
