/*
 * Effect body that copies viewModel.currentTimerDuration into the timer state once per second.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class TimerUpdateLoop(
    private val viewModel: MainViewModel,
    private val timerState: MutableState<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop never ends on its own; it stops only when the coroutine is cancelled, because
        // delay then throws CancellationException.
        while (true) {
            timerState.value = viewModel.currentTimerDuration
            delay(1000)
        }
    }

}
