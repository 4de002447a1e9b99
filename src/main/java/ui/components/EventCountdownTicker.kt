/*
 * Loops until its coroutine is cancelled, writing the event's remaining seconds into a Compose
 * state once per second.
 */
package ui.components

import androidx.compose.runtime.MutableIntState
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.delay

// ── 每秒刷新的倒计时（Ticker） ────────────────────

suspend fun EventCountdownTicker(model: MainViewModel, event: Event, state: MutableIntState) {
    while (true) {
        // The wait comes first, so the state gets no new value for the first second.
        delay(1000)
        state.intValue = model.getPreciseRemainingSeconds(event).toInt()
    }
}
