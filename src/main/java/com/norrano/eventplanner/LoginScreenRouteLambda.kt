/*
 * Destination content for the password reset screen. It needs only the controller and an
 * AuthViewModel, and it takes no MainViewModel, unlike the login and registration routes.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.AuthViewModel
import app.ui.screens.PasswordResetScreen
import kotlin.jvm.internal.Lambda

class LoginScreenRouteLambda(
    private val navController: NavHostController
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The AuthViewModel belongs to this destination's back stack entry and is not shared with
        // the login or registration entries.
        val viewModel: AuthViewModel =
            hiltViewModel()

        PasswordResetScreen(
            navController = navController,
            authViewModel = viewModel
        )
    }
}
