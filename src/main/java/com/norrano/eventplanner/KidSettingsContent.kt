/*
 * Builds a destination body that ignores its back stack entry and shows KidApprovalScreen with the
 * given kid view model.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.KidApprovalScreen
import com.norrano.zltx.viewmodel.KidViewModel

internal fun KidSettingsContent(
    viewModel: KidViewModel
): @Composable (NavBackStackEntry) -> Unit = {
    KidApprovalScreen(viewModel)
}
