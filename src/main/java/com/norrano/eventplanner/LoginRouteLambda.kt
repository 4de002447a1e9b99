/*
 * Destination content for the registration screen. It resolves an AuthViewModel through Hilt and
 * passes it to RegisterScreen along with the captured controller and the shared MainViewModel.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.RegisterScreen
import kotlin.jvm.internal.Lambda

class LoginRouteLambda(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Inside a NavHost, hiltViewModel scopes this AuthViewModel to the current back stack
        // entry. It survives recomposition and configuration changes and is cleared when the entry
        // is popped.
        val viewModel: AuthViewModel =
            hiltViewModel()

        RegisterScreen(
            navController = navController,
            viewModel = mainViewModel,
            authViewModel = viewModel
        )
    }
}
