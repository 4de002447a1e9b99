/*
 * Shows KidBadgeScreen with the shared KidViewModel and a PopBackStackAction built from the
 * NavHostController. The NavBackStackEntry argument is not read.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidBadgeScreen

class KidRouteContent(
    private val navController: NavHostController,
    private val kidViewModel: KidViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        KidBadgeScreen(kidViewModel, PopBackStackAction(navController))
    }
}
