/*
 * Click handler that collapses a menu flag, then navigates to a fixed route through
 * navigateWithFrequency with NavigateAndTrackLambda supplying the options.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.util2.navigateWithFrequency

class OnNavigateClickLambda(private val navController: NavHostController, private val route: String, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Clearing the flag first means it is reset even if the navigation call throws.
        expanded.value = false
        navController.navigateWithFrequency(
            route,
            NavigateAndTrackLambda(navController)
        )
    }
}
