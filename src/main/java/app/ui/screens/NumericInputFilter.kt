/*
 * Keeps only digit and dot characters from the input and stores the result, so "1a.2b" becomes
 * "1.2".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class NumericInputFilter(
    private val text: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        val filtered = input.filter { it.isDigit() || it == '.' }
        text.value = filtered
    }
}
