/*
 * Horizontal-drag callback that consumes each pointer change and passes the drag delta to
 * offsetNudgeEffect in a new coroutine on the shared offset animatable, damping the delta at the
 * list ends.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputChange
import com.norrano.zltx.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragChangeHandler(
    private val events: List<Event>,
    private val coroutineScope: CoroutineScope,
    private val currentIndex: MutableIntState,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Float
    ) {
        // Consuming marks the change as handled, so other pointer handlers ignore it.
        change.consume()
        val isFirstEvent = currentIndex.intValue == 0
        val isLastEvent = currentIndex.intValue == events.size - 1
        // Dragging beyond the first or last event is damped
        val desired = if ((isFirstEvent && dragAmount > 0) ||
            (isLastEvent && dragAmount < 0)
        ) {
            // For example, a 20px rightward drag on the first event moves only 3px, which gives a
            // rubber-band resistance.
            dragAmount * 0.15f
        } else {
            dragAmount
        }
        coroutineScope.launch {
            offsetNudgeEffect(offsetAnimatable, desired)
        }
    }
}
