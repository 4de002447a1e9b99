/*
 * Shows the Capsule destination. It creates a CapsuleViewModel through Hilt, scoped to the current
 * ViewModelStoreOwner. It passes that view model, the NavHostController and an EventsListProvider
 * over MainViewModel to CapsuleHomeScreen.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.CapsuleHomeScreen

class CapsuleRouteContent(
    private val navController: NavHostController,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // hiltViewModel needs a store owner to scope the view model, so a missing owner throws
        // IllegalStateException instead of falling back.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val capsuleViewModel: CapsuleViewModel = hiltViewModel(owner)
        CapsuleHomeScreen(
            navController,
            capsuleViewModel,
            EventsListProvider(viewModel)
        )
    }
}
