/*
 * Callable action that pops the navigation back stack once when invoked.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

/** 返回上一页。 */
class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
