/*
 * Animates a height open or closed: below half the measured height it expands to full height,
 * otherwise collapses to 0, then sets visibility to match.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/** 未過半則展開至目標高度，否則收合至 0，並依結果更新可見狀態 */
suspend fun AnimateToggleSuspend(
    anim: Animatable<Float, AnimationVector1D>,
    measuredHeightPx: Float,
    visibleState: MutableState<Boolean>
) {
    // Example: height 200, value 80 is under 100 so target is 200; value 150 gives 0.
    val targetHeight = if (anim.value < measuredHeightPx / 2) measuredHeightPx else 0f
    anim.animateTo(targetHeight)
    visibleState.value = targetHeight != 0f
}
