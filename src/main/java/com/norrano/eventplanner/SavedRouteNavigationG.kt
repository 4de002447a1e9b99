/*
 * Options block that clears entries above the graph's start destination when navigating, keeping
 * the start entry itself.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class SavedRouteNavigationG(private val navController: NavHostController) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(scope: NavOptionsBuilder) {
        // Uses "home" when the graph's start destination is set without a route.
        val currentRoute = navController.graph.startDestinationRoute ?: "home"
        scope.popUpTo(currentRoute)
    }
}
