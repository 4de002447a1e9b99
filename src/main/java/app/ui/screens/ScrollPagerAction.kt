/*
 * Returns a handler that launches the ScrollPagerToStart block for the pager in the given scope.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ScrollPagerAction(
    scope: CoroutineScope,
    pagerState: PagerState
): () -> Unit = {
    scope.launch(block = ScrollPagerToStart(pagerState))
}
