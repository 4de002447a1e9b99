package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import e4.k0_2

class ScrollToPageAction(private val pagerState: PagerState) {
    suspend operator fun invoke(scope: k0_2) {
        // Always targets index 1, the second page; the scope argument is unused.
        pagerState.animateScrollToPage(1)
    }
}
