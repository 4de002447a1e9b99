/*
 * Wraps a NavHostController so that invoking it navigates to the calendar route.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController

internal class CalendarNavigationAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("calendar")
    }
}
