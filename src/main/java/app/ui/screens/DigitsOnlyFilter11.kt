/*
 * Writes the typed text to output keeping only digits and '.', so "a1.2b" becomes "1.2".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsOnlyFilter11(
    private val output: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val filtered = p1.filter { it.isDigit() || it == '.' }
        output.value = filtered
    }
}
