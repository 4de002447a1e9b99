/*
 * Route content that shows the kid timeline for the captured KidViewModel; the back stack entry is
 * not read.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrano.zltx.viewmodel.KidViewModel
import app.ui.screens.ShowKidTimeline

class KidSettingsRoute(
    val viewModel: KidViewModel
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ShowKidTimeline(viewModel = viewModel)
    }
}
