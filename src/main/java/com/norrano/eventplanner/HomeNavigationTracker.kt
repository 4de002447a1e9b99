/*
 * Nav options block that pops up to the graph's start destination and saves the state of the
 * popped entries. It also launches the target single top.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class HomeNavigationTracker(
    val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigation: NavOptionsBuilder) {
        // Falls back to the route "home" when the start destination has no route.
        navigation.popUpTo(navController.graph.startDestinationRoute ?: "home") {
            saveState = true
        }
        navigation.launchSingleTop = true
    }
}
