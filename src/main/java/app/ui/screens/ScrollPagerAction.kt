package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import e4.g_2
import e4.k0_2

/**
 * Each call builds a new ScrollPagerBlock for the same pagerState.
 */
internal fun ScrollPagerAction(
    scope: k0_2,
    pagerState: PagerState
): () -> Unit = {
    g_2.b(scope, null, null, ScrollPagerBlock(pagerState, null), 3)
}
