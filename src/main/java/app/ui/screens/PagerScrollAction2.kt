package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a pager scroll in the given scope
 */
class PagerScrollAction2(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Returns at once. The scroll runs later in scope.
        scope.launch { ScrollToPageAction(pagerState)(this) }
    }
}
