/*
 * Suspend helper that jumps a float animatable straight to a pixel value without animating.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun snapToValue(anim: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, valuePx: Float) {
    // This must run in a coroutine, and snapTo cancels any animation already running on this
    // animatable.
    anim.snapTo(valuePx)
}
