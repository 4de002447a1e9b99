/*
 * Sets navigation options that pop the back stack back to the graph's start destination, keeping
 * it, and reuse an existing top entry instead of stacking a duplicate.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateAndTrackLambda(private val navController: NavHostController) : (@JvmSuppressWildcards NavOptionsBuilder) -> @JvmSuppressWildcards Unit {
    override fun invoke(settings: NavOptionsBuilder) {
        val startRoute = navController.graph.startDestinationRoute
        // Falls back to the route "home" when the start destination has no route.
        settings.popUpTo(startRoute ?: "home")
        settings.launchSingleTop = true
    }
}
