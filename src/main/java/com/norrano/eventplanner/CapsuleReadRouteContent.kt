/*
 * Content object for capsule_read/{capsuleId} that pulls capsuleId from the back-stack entry and
 * shows ReadScreen with a Hilt-provided CapsuleViewModel.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.ReadScreen
import com.norrano.zltx.viewmodel.CapsuleViewModel

class CapsuleReadRouteContent(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Returns without drawing anything when the entry has no arguments bundle.
        val capsuleId = backStackEntry.arguments?.getLong("capsuleId") ?: return
        ReadScreen(
            navController = navController,
            capsuleVM = hiltViewModel<CapsuleViewModel>(),
            capsuleId = capsuleId,
        )
    }
}
