/*
 * Callback that launches a coroutine in the given scope running PagerScrollLambda with the stored
 * pager state and page. It returns without waiting for that coroutine.
 */
package app.gift.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = PagerScrollLambda(pagerState, page))
    }
}
