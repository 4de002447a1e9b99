/*
 * Handles horizontal drags by moving a shared Animatable by each drag delta, clamped to the range
 * from -maxOffset to 0.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeDragHandler(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val maxOffset: Float,
    private val scope: CoroutineScope,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Float) {
        // Consuming the change stops other pointer handlers from also acting on this drag event.
        p1.consume()
        (animatable.value.plus(p2)).coerceIn(-maxOffset, 0f).let {
            // With maxOffset 200 and value -180, a delta of -50 snaps to -200 and +300 snaps to 0;
            // maxOffset must be at least 0 or coerceIn throws.
            scope.launch { animatable.snapTo(it) }
        }
    }
}
