/*
 * Up handler that simply pops one back stack entry; the Boolean result is dropped.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

class NavigateUpAction2(
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
