/*
 * Suspends inside a pointer-input block to detect horizontal drags, sending each drag delta to
 * DragChangeHandler and the release to DragEndHandler. Both handlers get the same offset
 * animatable, event list, scope and index state, so the end handler judges the offset that the
 * change handler built up.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.norrano.zltx.model.Event
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.HorizontalSwipeGesture(
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    events: List<Event>,
    coroutineScope: CoroutineScope,
    currentIndex: MutableIntState,
    hintMessage: MutableState<String>
) {
    detectHorizontalDragGestures(
        onDragEnd = DragEndHandler(
            offsetAnimatable,
            events,
            coroutineScope,
            currentIndex,
            hintMessage
        ),
        onHorizontalDrag = DragChangeHandler(
            events,
            coroutineScope,
            currentIndex,
            offsetAnimatable
        )
    )
}
