/*
 * Draws the gift book detail screen for a back stack entry. When gift_home is on the stack, it
 * reuses that entry's GiftViewModel, so both screens work on the same instance.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.GiftViewModel
import gift.giftBookDetailScreen

class GiftDetailRoute(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val navCtrl = navController
        // If the bookId argument is missing, nothing is drawn.
        val bookId = backStackEntry.arguments?.getString("bookId") ?: return
        // gift_home 백스택 항목이 있으면 그 ViewModel을 공유
        val sharedGiftViewModel = runCatching {
            // runCatching turns the lookup's exception into null, which falls through to a view
            // model scoped to the current owner.
            navCtrl.getBackStackEntry("gift_home")
        }.getOrNull()?.let { parentEntry ->
            hiltViewModel<GiftViewModel>(parentEntry)
        } ?: hiltViewModel()

        // The back and giver handlers both set giftRestoreTab on gift_home before they leave this
        // screen.
        giftBookDetailScreen(
            bookId = bookId,
            viewModel = sharedGiftViewModel,
            onBack = GiftBackAction(navCtrl),
            onNavigateToGiverDetail = GiverDetailNavigation(navCtrl)
        )
    }
}
