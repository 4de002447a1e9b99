/*
 * Animates the float back to zero, then hides the flag once animateTo returns, so the content
 * disappears only after the animation ends.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

class AnimateFlagReset(
    val animatable: Animatable<Float, AnimationVector1D>,
    val visibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        animatable.animateTo(targetValue = 0f)
        visibleState.value = false
    }
}
