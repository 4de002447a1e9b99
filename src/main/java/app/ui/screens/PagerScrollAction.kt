package app.ui.screens

import androidx.compose.foundation.pager.PagerState

class PagerScrollAction(
    private val scope: e4.k0_2,
    private val pagerState: PagerState,
    private val targetPage: kotlin.Int,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // Every call builds a new ScrollPagerToPage for the same targetPage.
        ScrollPagerToPage(pagerState, targetPage).let {
            e4.g_2.b(scope, null, null, it, 3)
        }
        return Unit
    }
}
