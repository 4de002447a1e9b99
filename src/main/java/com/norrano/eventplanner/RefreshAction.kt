/*
 * Despite its name, each call only pops the current destination off the back stack.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

class RefreshAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
