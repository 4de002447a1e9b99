/*
 * Suspending action that animates the captured pager to the captured page, so it has to be called
 * from a coroutine.
 */
package app.gift.ui

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class PagerScrollLambda(
    private val pagerState: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
