/*
 * Destination content that shows KidDetailScreen with the controller and the KidViewModel captured
 * at construction. Kid routes built with the same view model therefore share one instance and its
 * state.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidDetailScreen
import kotlin.jvm.internal.Lambda

class KidDetailRouteLambda(
    private val navController: NavHostController,
    private val kidViewModel: KidViewModel
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        KidDetailScreen(navController, kidViewModel = kidViewModel)
    }
}
