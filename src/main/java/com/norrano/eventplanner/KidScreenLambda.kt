/*
 * Destination content for the kid outing screen. It passes the captured controller and
 * KidViewModel positionally, so its state is shared with other destinations built from that view
 * model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.KidOutingScreen
import kotlin.jvm.internal.Lambda

class KidScreenLambda(
    private val navController: NavHostController,
    private val kidViewModel: KidViewModel
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        KidOutingScreen(navController, kidViewModel)
    }
}
