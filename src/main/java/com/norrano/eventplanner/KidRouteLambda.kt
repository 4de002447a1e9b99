/*
 * Shows the kid reward screen with the KidViewModel given at construction; the back-stack entry's
 * arguments are not read.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidRewardScreen

class KidRouteLambda(private val navController: NavHostController, private val kidViewModel: KidViewModel) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // onBack receives a RefreshAction built on the same navController this route holds.
        KidRewardScreen(
            viewModel = kidViewModel,
            onBack = RefreshAction(navController = navController)
        )
    }
}
