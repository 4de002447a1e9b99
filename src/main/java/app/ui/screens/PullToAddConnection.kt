/*
 * Turns drags at the top of a lazy list into a pull distance, arms a flag once the pull passes a
 * threshold, and navigates to the add route on release. Both scroll callbacks apply the same rule:
 * at the top of the list, downward deltas grow the shared offset by 60% of the delta, upward
 * deltas shrink it toward zero, and the vertical delta is reported as consumed. The offset and
 * flag are shared with the screen that draws the pull header, and a fling animates the offset back
 * to zero and clears the flag.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PullToAddConnection(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val showAddDialog: MutableState<Boolean>,
    private val navController: NavController,
) : NestedScrollConnection {

    /**
     * Offset at which the flag arms; with the 0.6 factor, this takes about 150 units of drag.
     */
    private val threshold = 90f

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Top means the first item is at index 0 with zero scroll offset; any partial scroll
        // leaves the deltas to the list.
        val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        if (atTop && available.y > 0) {
            scope.launch { offset.snapTo(offset.value + available.y * 0.6f) }
            showAddDialog.value = offset.value >= threshold
            return available.copy(x = 0f)
        }
        // An upward drag first retracts a showing pull, floored at 0. With no pull showing,
        // returning Offset.Zero lets the list scroll normally.
        if (atTop && available.y < 0 && offset.value > 0f) {
            scope.launch { offset.snapTo((offset.value + available.y * 0.6f).coerceAtLeast(0f)) }
            showAddDialog.value = offset.value >= threshold
            return available.copy(x = 0f)
        }
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        if (atTop && available.y > 0) {
            scope.launch { offset.snapTo(offset.value + available.y * 0.6f) }
            showAddDialog.value = offset.value >= threshold
            return available.copy(x = 0f)
        }
        if (atTop && available.y < 0 && offset.value > 0f) {
            scope.launch { offset.snapTo((offset.value + available.y * 0.6f).coerceAtLeast(0f)) }
            showAddDialog.value = offset.value >= threshold
            return available.copy(x = 0f)
        }
        return Offset.Zero
    }

    /**
     * On release, navigate if armed, then spring back and disarm. Velocity is consumed only while a
     * pull is showing, so other flings are passed on to the list.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        // Read before the reset coroutine starts, so the return value reflects the pull as it was
        // at release.
        val pulling = offset.value > 0f
        scope.launch {
            if (showAddDialog.value) {
                navController.navigate("add_event")
            }
            offset.animateTo(0f)
            showAddDialog.value = false
        }
        return if (pulling) available else Velocity.Zero
    }
}
