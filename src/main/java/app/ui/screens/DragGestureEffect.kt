/*
 * Slides a row horizontally between 0 (closed) and minOffset (open). Each drag moves the offset,
 * clamped to that range; on release it animates to the nearer end, then stores in dragging whether
 * it ended open.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures

import kotlinx.coroutines.launch

suspend fun dragGestureEffect(pointerScope: androidx.compose.ui.input.pointer.PointerInputScope, scope: kotlinx.coroutines.CoroutineScope, offset: Animatable<Float, AnimationVector1D>, minOffset: Float, dragging: androidx.compose.runtime.MutableState<Boolean>) {
    pointerScope.detectHorizontalDragGestures(
        onHorizontalDrag = { change, dragAmount ->
            change.consume()
            val next = (offset.value + dragAmount).coerceIn(minOffset, 0f)
            scope.launch {
                offset.snapTo(next)
            }
        },
        onDragEnd = {
            scope.launch {
                // With minOffset -200, releasing at -120 opens the row and releasing at -80 closes
                // it.
                val shouldOpen = offset.value <= minOffset / 2f
                offset.animateTo(if (shouldOpen) minOffset else 0f)
                dragging.value = shouldOpen
            }
        }
    )
}
