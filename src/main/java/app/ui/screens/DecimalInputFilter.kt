/*
 * Stores typed text with everything but digits and dots removed, so "1h.5" becomes "1.5".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DecimalInputFilter(private val hoursInput: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(v: String) {
        hoursInput.value = buildString(v.length) {
            for (c in v) if (c.isDigit() || c == '.') append(c)
        }
    }
}
