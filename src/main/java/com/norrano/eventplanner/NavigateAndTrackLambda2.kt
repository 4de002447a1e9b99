/*
 * Configures navigation options for bottom-bar route changes. It pops back to the graph's start
 * destination, keeps a single copy on top and restores any state saved for the target.
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class NavigateAndTrackLambda2(
    private val navController: NavHostController
) : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateAndTrack: NavOptionsBuilder) {
        navigateAndTrack.popUpTo(navController.graph.startDestinationId, PopUpToInclusiveConfig)
        // If the target is already on top, this stops a second copy from stacking.
        navigateAndTrack.launchSingleTop = true
        navigateAndTrack.restoreState = true
    }
}
