/*
 * Animates the pager to index 1, its second page, suspending until the animation ends.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageAction(private val pagerState: PagerState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
