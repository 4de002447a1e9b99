/*
 * Suspend pointer-input handler that waits for taps in the given scope and runs the supplied
 * callback on each one, ignoring where the tap landed. TapCallbackLambda adapts the no-argument
 * callback to the (Offset) -> Unit shape that detectTapGestures expects.
 */
package app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun interface TapGestureEffect {
    suspend operator fun invoke(scope: PointerInputScope)
}

internal fun tapGestureEffect(onClick: () -> Unit): TapGestureEffect = TapGestureEffect { scope ->
    scope.detectTapGestures(onTap = TapCallbackLambda(onClick))
}

internal class TapCallbackLambda(private val onClick: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onClick()
    }
}
