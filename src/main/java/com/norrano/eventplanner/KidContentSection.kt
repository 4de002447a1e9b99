/*
 * Builds a destination body that ignores its back stack entry and shows KidShopScreen with the
 * given kid view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.KidShopScreen
import com.norrano.zltx.viewmodel.KidViewModel

internal fun KidContentSection(
    viewModel: KidViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    KidShopScreen(viewModel)
}
