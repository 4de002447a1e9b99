/*
 * Turns an animatable float into a horizontal-only IntOffset for offset lambdas that receive a
 * Density, which goes unused.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class AnimatedOffsetLambda(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>
): (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        // toInt truncates, so 12.7f becomes 12.
        val x = offsetAnimatable.value.toInt()
        return IntOffset(x, 0)
    }
}
