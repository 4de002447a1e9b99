package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.util2.SafeNavigation

class DismissAndOpenKidShopAction(
    private val navController: NavHostController,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * The menu is closed before navigating so it is not left expanded when the user returns.
     */
    override fun invoke() {
        expanded.value = false
        SafeNavigation.navigateSafely(navController, "kid_shop", KidShopNavOptions)
    }
}
