/*
 * Draws the shift group detail screen for the back-stack entry's "groupId" argument, using the
 * navigation controller captured at construction.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.ShiftGroupDetailScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class GroupIdRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // With no arguments bundle nothing is drawn; Bundle.getLong returns 0 for a missing key.
        val groupId = backStackEntry.arguments?.getLong("groupId") ?: return
        ShiftGroupDetailScreen(groupId, navController)
    }
}
