/*
 * Moves the offset instantly by delta, with no animation and no clamping to any range.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun offsetNudgeEffect(offset: Animatable<Float, AnimationVector1D>, delta: Float) {
    offset.snapTo(offset.value + delta)
}
