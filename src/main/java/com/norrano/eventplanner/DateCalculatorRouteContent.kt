package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.dateCalculatorScreen

/**
 * The back stack entry is ignored because the date_calculator route carries no arguments.
 */
class DateCalculatorRouteContent(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        dateCalculatorScreen(navController)
    }
}
