/*
 * Suspend block that jumps the animatable straight to targetValue through snapTo, with no
 * animation, once launched in a coroutine.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class SnapToValueCoroutine2(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        animatable.snapTo(targetValue = targetValue)
    }
}
