/*
 * Renders the bottom navigation bar inside an animated scope. Item taps go to a RouteChangeLambda
 * built from the same login prompt state, controller, MainViewModel and start route that this
 * object holds.
 */
package com.norrano.eventplanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.MainViewModel
import ui.components.BottomNavBar
import kotlin.jvm.internal.Lambda

class AnimatedSearchRouteLambda(
    private val loginPromptState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val startRoute: String
) : Lambda<Unit>(3), @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // startRoute is both the bar's selected route and the handler's start route, so a tap on
        // the item already selected does not navigate. A new handler is built on each
        // recomposition.
        BottomNavBar(
            startRoute,
            onItemSelected = RouteChangeLambda(
                loginPromptState,
                navController,
                mainViewModel,
                startRoute
            )
        )
    }
}
