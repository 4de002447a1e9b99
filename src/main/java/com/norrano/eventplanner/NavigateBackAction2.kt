/*
 * Back handler that pops one entry and ignores the Boolean result of the pop.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

class NavigateBackAction2(
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
