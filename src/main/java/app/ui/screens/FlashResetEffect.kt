/*
 * Suspending effect that ends a card flash: it does nothing unless the card is flashing, then
 * waits before resetting.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class FlashResetEffect(private val burstProgress: Animatable<Float, AnimationVector1D>, private val cardFlashing: MutableState<Boolean>) {
        suspend operator fun invoke() {
    if (!cardFlashing.value) return
    // If the coroutine is cancelled during this wait or the animation, cardFlashing stays true.
    delay(2000)
    burstProgress.animateTo(0f)
    cardFlashing.value = false
}
}
