/*
 * Fades the alpha animation to zero, then marks the element not visible.
 */
package ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun AnimateAlphaResetLambda(
    alpha: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>
) {
    alpha.animateTo(0f)
    // Runs only after the fade ends, because animateTo suspends until then.
    visibleState.value = false
}
