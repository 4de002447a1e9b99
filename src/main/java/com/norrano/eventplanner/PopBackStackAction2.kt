/*
 * Action that pops the top destination from the stored controller's back stack.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

class PopBackStackAction2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
