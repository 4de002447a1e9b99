/*
 * Wraps a call to AppNavHostRoutes as a no-argument composable object, storing the controller,
 * both view models, the modifier and the route, which is passed on as the start route.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import com.norrano.zltx.viewmodel.MainViewModel

class NavHostRoutesContent(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val kidViewModel: KidViewModel,
    private val route: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppNavHostRoutes(
            navController = navController,
            mainViewModel = mainViewModel,
            kidViewModel = kidViewModel,
            startRoute = route,
            modifier = modifier
        )
    }
}
