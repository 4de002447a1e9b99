/*
 * Turns typed text into a state holding at most two digits.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class DigitsToIntState(val digitsState: MutableIntState) : (String) -> Unit {
    override fun invoke(it: String) {
        // For example, "a1b23" gives 12, and text with no digits gives 0.
        digitsState.intValue = it.filter(Char::isDigit).take(2).toIntOrNull() ?: 0
    }
}
