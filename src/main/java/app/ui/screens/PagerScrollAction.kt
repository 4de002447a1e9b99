/*
 * Animates a pager to one fixed page in a coroutine started on the given scope.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val targetPage: kotlin.Int,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // Returns immediately; the scroll runs on scope and is cancelled with it.
        scope.launch { pagerState.animateScrollToPage(targetPage) }
        return Unit
    }
}
