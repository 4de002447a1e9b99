/*
 * Route content that shows the user agreement screen with the captured navigation controller; the
 * entry parameter is unused.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.UserAgreementScreen

class MiscScreenRoute(val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        UserAgreementScreen(navController = navController)
    }
}
