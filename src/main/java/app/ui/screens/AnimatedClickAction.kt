/*
 * Click handler usable as a plain () -> Unit: each call runs the wrapped onClick synchronously,
 * then starts AnimateFlagReset with the animatable and expanded flag in the given scope.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimatedClickAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val expanded: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        onClick()
        // This is launched rather than awaited, so invoke returns before the reset work finishes.
        scope.launch { AnimateFlagReset(animatable, expanded)() }
    }
}
