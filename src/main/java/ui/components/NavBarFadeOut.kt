/*
 * Animates the value to 0 before setting visible to false, so the element stays shown for the
 * whole fade.
 */
package ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

private suspend fun navBarFadeOut(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: MutableState<Boolean>
) { animatable.animateTo(0f); visible.value = false }
