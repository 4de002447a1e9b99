/*
 * Suspending block that waits 400 ms, then sets the string state to null; if it is cancelled
 * during the delay, the reset is skipped.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetAfterDelayCoroutine(private val state: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        state.value = null
    }
}
