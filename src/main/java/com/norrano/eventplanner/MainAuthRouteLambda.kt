/*
 * Destination content for the login screen. It gives LoginScreen the captured controller, the
 * shared MainViewModel and an AuthViewModel resolved through Hilt.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.LoginScreen
import kotlin.jvm.internal.Lambda

class MainAuthRouteLambda(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // This AuthViewModel is scoped to the login entry, so a registration entry on the stack
        // holds its own separate instance.
        val viewModel: AuthViewModel =
            hiltViewModel()

        LoginScreen(
            navController = navController,
            viewModel = mainViewModel,
            authViewModel = viewModel
        )
    }
}
