/*
 * Fades a Compose alpha Animatable to fully transparent.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun AnimateAlphaToZero(
    animatedAlphaState: Animatable<Float, AnimationVector1D>,
) {
    // animateTo suspends for the 300 ms fade, so code after this call in the caller's coroutine
    // runs only once alpha has reached 0.
    animatedAlphaState.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )
}
