/*
 * Click handler that first clears the dropdown's expanded state and then navigates to the kid_shop
 * route through navigateSafely with NoOpRouteBuilder.INSTANCE.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.util2.NoOpRouteBuilder
import app.util2.navigateSafely

class DismissAndOpenKidShopAction(
    private val navController: NavHostController,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        navController.navigateSafely("kid_shop", NoOpRouteBuilder.INSTANCE)
    }
}
