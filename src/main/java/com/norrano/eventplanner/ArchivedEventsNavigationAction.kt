package com.norrano.eventplanner

import androidx.navigation.NavHostController
import app.util2.RouteNavigator

/**
 * Click callback that moves the stored controller to "archived_events".
 */
internal class ArchivedEventsNavigationAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        RouteNavigator.navigate(navController, "archived_events")
    }
}
