/*
 * Stores the minutes text with everything but digits and dots dropped; repeated dots stay, so
 * "1..2" is unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DecimalInputFilterAlt(private val minutesInput: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(v: String) {
        minutesInput.value = buildString(v.length) {
            for (c in v) if (c.isDigit() || c == '.') append(c)
        }
    }
}
