package app.ui.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import e4.k0_2

class ResetOffsetAction(private val scrollOffset: MutableFloatState) {
    /**
     * Both parameters are ignored; the only effect is zeroing the scroll offset.
     */
    suspend operator fun invoke(scope: k0_2, offset: Offset) {
        scrollOffset.value = 0f
    }
}
