/*
 * Fades the value to 0 and clears the highlight, then waits 300 ms, so visibility drops only after
 * both the fade and the pause.
 */
package ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun navBarDelayedHide(
    animatable: Animatable<Float, AnimationVector1D>,
    highlighted: MutableState<Boolean>,
    visible: MutableState<Boolean>
) { animatable.animateTo(0f); highlighted.value = false; delay(300L); visible.value = false }
