/*
 * Jumps straight to target with no animation, stopping any animation still running.
 */
package ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun navBarSnapIndicator(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float
) = animatable.snapTo(target)
