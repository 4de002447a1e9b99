package com.norrano.eventplanner

import androidx.navigation.NavHostController

/**
 * No-argument callback that moves up one level through navigateUp.
 */
internal class NavigateBackAction(private val navController: NavHostController) : Function0<Unit> {

    override fun invoke() {
        navController.navigateUp()
    }
}
