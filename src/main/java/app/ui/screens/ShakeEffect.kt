/*
 * Runs in the caller's coroutine and suspends through three ordered steps. It slides out to the
 * offset, swaps the selected index while the content is off-center, then snaps to the mirrored
 * side and eases back to zero.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

/**
 * The sign of offset sets the direction. For example, 80f exits to 80, restarts at -80 and returns
 * to 0.
 */
suspend fun ShakeEffect(
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    offset: Float,
    targetIndex: Int,
    selectedIndex: MutableIntState
) {
    // 先偏移移出
    offsetAnimatable.animateTo(
        targetValue = offset,
        animationSpec = tween(
            durationMillis = 150,
            easing = FastOutSlowInEasing
        )
    )

    // 更新選中項目
    selectedIndex.intValue = targetIndex

    // 從對面進入
    offsetAnimatable.snapTo(-offset)

    // 回到中心
    offsetAnimatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )
}
