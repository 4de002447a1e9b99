/*
 * Renders the capsule list destination, reading the selected tab from the back-stack entry's
 * arguments and obtaining a CapsuleViewModel through Hilt each time it composes.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.CapsuleViewModel
import app.ui.screens.CapsuleListScreen

class CapsuleTabRouteLambda(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // ✅ 여기서 직접 ViewModel 주입
        val currentTab = backStackEntry.arguments?.getString("tab")?.toIntOrNull() ?: 0

        CapsuleListScreen(
            initialTab = currentTab,
            navController = navController,
            viewModel = hiltViewModel<CapsuleViewModel>()
        )
    }
}
