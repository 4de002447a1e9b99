/*
 * Renders PaymentScreen for a destination, passing the route's plan type plus the captured
 * controller and view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.PaymentScreen
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class PlanTypeRouteContent(
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // 从路由参数获取计划类型，默认为 monthly
        val planType = backStackEntry.arguments?.getString("planType") ?: "monthly"

        // A missing arguments bundle and a missing key both yield "monthly", so the screen always
        // receives a non-null plan type.
        PaymentScreen(
            navController = navController,
            viewModel = viewModel,
            planType = planType
        )
    }
}
