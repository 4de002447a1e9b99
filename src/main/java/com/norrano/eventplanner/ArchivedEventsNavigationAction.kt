/*
 * Wraps a NavController so that invoking it navigates to the archived_events route.
 */
package com.norrano.eventplanner

import androidx.navigation.NavController

internal class ArchivedEventsNavigationAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("archived_events")
    }
}
