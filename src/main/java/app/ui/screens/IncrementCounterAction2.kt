/*
 * Adds one to the counter on each call, capped at 18: 17 becomes 18, and 18 stays 18.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

/**
 * 计数器加 1（上限 18）回调。
 */
private class IncrementCounterAction2(private val counter: MutableIntState) : () -> Unit {
    override fun invoke() {
        if (counter.intValue < 18) counter.intValue = counter.intValue + 1
    }
}
