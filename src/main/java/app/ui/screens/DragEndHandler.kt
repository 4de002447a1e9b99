/*
 * Drag-release callback that picks one outcome: an edge hint with AnimateAlphaToZero, a move to
 * the neighbouring event through ShakeEffect, or AnimateToZero. It reads the offset and
 * currentIndex that DragChangeHandler updates during the drag.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragEndHandler(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val events: List<Event>,
    private val coroutineScope: CoroutineScope,
    private val currentIndex: MutableIntState,
    private val hintMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val finalOffset = offsetAnimatable.value
        val isFirstEvent = currentIndex.intValue == 0
        val isLastEvent = currentIndex.intValue == events.size - 1

        // Dragging past either end shows a hint and snaps back
        if ((isFirstEvent && finalOffset > 50f) || (isLastEvent && finalOffset < -50f)) {
            hintMessage.value = if (isFirstEvent) "已经是第一个事件" else "已经是最后一个事件"
            coroutineScope.launch { AnimateAlphaToZero(offsetAnimatable) }
        } else if (kotlin.math.abs(finalOffset) > 100f) {
            // A positive offset is a rightward swipe, which goes to the previous event: offset 150
            // at index 3 gives newIndex 2 and target 1000f.
            val direction = if (finalOffset > 0) -1 else 1
            val newIndex = currentIndex.intValue + direction
            if (newIndex in events.indices) {
                val target = if (finalOffset > 0) 1000f else -1000f
                coroutineScope.launch {
                    ShakeEffect(offsetAnimatable, target, newIndex, currentIndex)
                }
            } else {
                hintMessage.value =
                    if (direction < 0) "已经是第一个事件" else "已经是最后一个事件"
                coroutineScope.launch {
                    AnimateAlphaToZero(offsetAnimatable)
                }
            }
        } else {
            coroutineScope.launch {
                AnimateToZero(offsetAnimatable)(this)
            }
        }
    }
}
