package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class LaunchSwipeAnimation(
    private val scope: e4.k0_2,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val from: Float,
    private val to: Float,
) : Function0<Unit> {
    override fun invoke() {
        // from and to are fixed at construction, so every call builds an AnimateOffsetTask over
        // the same range.
        from.let { it1 ->
            to.let { it2 ->
                val animateTask = AnimateOffsetTask(animatable, it1, it2)
                e4.g_2.b(scope, null, null, animateTask, 3)
            }
        }
        return Unit
    }
}
