package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import app.ui.screens.ShiftGroupDetailScreen
import m1.k_2
import m1.w0_2

internal class GroupIdRouteContent(private val navController: w0_2) {
    @Composable
    operator fun invoke(backStackEntry: k_2) {
        // Renders nothing when a() yields null.
        val groupId = backStackEntry.a()?.getLong("groupId") ?: return
        ShiftGroupDetailScreen(groupId, navController)
    }
}
