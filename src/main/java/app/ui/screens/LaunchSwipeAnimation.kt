/*
 * Replays an animation on a shared Animatable: each run jumps to the start value and then animates
 * to the end value.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSwipeAnimation(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val from: Float,
    private val to: Float,
) : Function0<Unit> {
    /**
     * Returns at once; the animation runs later in scope and stops if that scope is cancelled.
     */
    override fun invoke() {
        from.let { it1 ->
            to.let { it2 ->
                scope.launch {
                    // Snapping first makes every run start from the same value no matter where an
                    // earlier run stopped.
                    animatable.snapTo(it1)
                    animatable.animateTo(it2)
                }
            }
        }
        return Unit
    }
}
