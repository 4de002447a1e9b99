package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.GiftViewModel
import app.gift.ui.GiftHomeScreen
import kotlin.jvm.internal.Lambda

class GiftScreenRouteLambda(
    private val navController: NavHostController
) : Lambda<Unit>(3), @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        val viewModel: GiftViewModel =
            hiltViewModel()
        // Reads the tab that GiverDetailNavLambda saves on this screen's own entry. Falls back to tab 0
        // when there is no saved value.
        val giftRestoreTab = it
            .savedStateHandle
            .get<Int>("giftRestoreTab") ?: 0
        GiftHomeScreen(
            viewModel = viewModel,
            initialTabIndex = giftRestoreTab,
            onOpenBook = GiftBookDetailNavLambda(navController),
            onOpenGiver = GiverDetailNavLambda(navController)
        )
    }
}
