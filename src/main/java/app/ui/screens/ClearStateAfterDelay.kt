/*
 * Waits 2500 ms, then sets the held string state to null; if the coroutine is cancelled during the
 * wait, the value stays.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延时 2.5s 后清空 state 的 suspend lambda.
 */
class ClearStateAfterDelay(
    private val valueState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(timeMillis = 2500)
        valueState.value = null
    }
}
