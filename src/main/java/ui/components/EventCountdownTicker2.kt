/*
 * Suspends indefinitely, refreshing the shared int state with the event's remaining seconds every
 * second until the coroutine is cancelled.
 */
package ui.components

import androidx.compose.runtime.MutableIntState
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import kotlinx.coroutines.delay

// ── 每秒刷新的倒计时（Ticker） ────────────────────

suspend fun EventCountdownTicker2(model: MainViewModel, event: Event, state: MutableIntState) {
    while (true) {
        // Delaying before the read means the first refresh lands one second after launch.
        delay(1000)
        state.intValue = model.getPreciseRemainingSeconds(event).toInt()
    }
}
