/*
 * Writes the captured timestamp into the text state as its decimal digits each time it is invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class TimestampSetAction(private val text: MutableState<String>,
    private val timestamp: Long) : () -> Unit {
    override fun invoke() {
        text.value = timestamp.toString()
    }
}
