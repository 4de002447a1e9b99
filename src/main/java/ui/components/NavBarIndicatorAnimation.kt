/*
 * Settles at the nearer end: with threshold 100, value 30 animates to 100 and shows; value 60
 * animates to 0 and hides.
 */
package ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

private suspend fun navBarIndicatorAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    visible: MutableState<Boolean>
) { val target = if (animatable.value < threshold / 2) threshold else 0f; animatable.animateTo(target); visible.value = target != 0f }
