package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.PaymentScreen
import com.norrano.zltx.viewmodel.MainViewModel
import m1.k_2
import m1.w0_2

class PlanTypeRouteContent(
    private val navController: w0_2,
    private val viewModel: MainViewModel,
) : @Composable (k_2) -> Unit {
    @Composable
    override fun invoke(backStackEntry: k_2) {
        // 从路由参数获取计划类型，默认为 monthly
        val planType = backStackEntry.a()?.getString("planType") ?: "monthly"

        // Only null falls back; any other string from the route, including an empty one, reaches
        // PaymentScreen unchanged.
        PaymentScreen(
            navController = navController,
            viewModel = viewModel,
            planType = planType
        )
    }
}
