/*
 * Decides what a bottom-bar tap does. "checkin" while logged out raises the login prompt, the
 * start route is ignored, and any other route navigates with the options from
 * NavigateAndTrackLambda2.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import app.util2.navigateWithFrequency
import kotlin.jvm.internal.Lambda

class RouteChangeLambda(
    private val loginPromptState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val startRoute: String
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(targetRoute: String) {
        // This check runs first, so a logged-out tap on "checkin" shows the prompt even when
        // "checkin" is the start route.
        if (targetRoute == "checkin" && !mainViewModel.isLoggedIn) {
            loginPromptState.value = true
            return
        }
        // Example: with startRoute "home", tapping "home" returns here and navigates nowhere.
        if (targetRoute == startRoute) return
        navController.navigateWithFrequency(targetRoute, NavigateAndTrackLambda2(navController))
    }
}
