/*
 * Builds the composable content for the gift detail route. When the giverId argument is missing it
 * renders nothing. Otherwise it shows the detail screen with a GiftViewModel owned by the
 * gift_home entry when possible, so both screens share one instance, and with a back action that
 * pops the stack.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gift.ui.GiftGiverDetailScreen
import com.norrano.zltx.viewmodel.GiftViewModel

/** 礼物详情路由内容：优先复用 gift_home 的 GiftViewModel。 */
internal fun giftDetailRouteContent(
    navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = content@{ backStackEntry ->
    val giverId = backStackEntry.arguments?.getString("giverId") ?: return@content
    // getBackStackEntry throws when the route is not on the back stack, so runCatching turns that
    // case into null.
    val parentEntry = runCatching { navController.getBackStackEntry("gift_home") }.getOrNull()
    // Falls back to the current ViewModelStoreOwner when gift_home is not on the back stack
    val giftViewModel: GiftViewModel = if (parentEntry != null) {
        hiltViewModel<GiftViewModel>(parentEntry)
    } else {
        hiltViewModel<GiftViewModel>()
    }
    GiftGiverDetailScreen(
        giverId = giverId,
        viewModel = giftViewModel,
        onNavigateBack = { navController.popBackStack() }
    )
}
