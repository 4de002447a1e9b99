package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import app.util.safeNavigate
import m1.w0_2

internal class LoginClickAction(
    private val navController: w0_2,
    private val showLoginDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The dialog flag is cleared before navigating, so it is already false when the login
        // route opens.
        showLoginDialog.value = false
        safeNavigate(
            navController = navController,
            route = "login",
            configure = SafeNavigateConfigurer,
        )
    }
}
