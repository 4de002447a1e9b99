/*
 * Keeps only the digit characters of incoming text and stores them in the shared state, so "a1b2"
 * becomes "12".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class DigitsOnlyFilter8(
    private val digitsState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val digits = value.filter { it.isDigit() }
        digitsState.value = digits
    }
}
