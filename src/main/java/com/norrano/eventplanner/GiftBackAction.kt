/*
 * Back handler that asks the gift_home entry to restore tab 0, then pops one back stack entry.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

class GiftBackAction(
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // getBackStackEntry throws when gift_home is not on the stack, so the flag is skipped but
        // the pop still runs.
        try {
            navController.getBackStackEntry("gift_home")
                .savedStateHandle
                .set("giftRestoreTab", 0)
        } catch (_: Exception) {}
        navController.popBackStack()
    }
}
