package com.norrano.eventplanner

import androidx.navigation.NavHostController

/**
 * Callback that moves one level up the navigation stack each time it is invoked.
 */
class NavigateUpAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
