/*
 * Sets the shared scroll offset float state back to 0f when invoked from a suspending handler.
 */
package app.ui.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class ResetOffsetAction(private val scrollOffset: MutableFloatState) {
    suspend operator fun invoke(scope: CoroutineScope, offset: Offset) {
        scrollOffset.value = 0f
    }
}
