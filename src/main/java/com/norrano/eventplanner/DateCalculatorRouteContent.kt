/*
 * Content object for the date_calculator route; it ignores the back-stack entry and draws
 * DateCalculatorScreen with the navigation controller.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.DateCalculatorScreen

class DateCalculatorRouteContent(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        DateCalculatorScreen(navController)
    }
}
