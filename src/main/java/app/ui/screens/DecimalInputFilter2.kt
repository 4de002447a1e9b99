package app.ui.screens

import androidx.compose.runtime.MutableState

/** Allows digits and '.'; strips all other characters including '-' and ','. */
private class DecimalInputFilter2(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) {
        // Several dots pass through, so "1..2" stays "1..2".
        text.value = buildString { for (c in input) if (c.isDigit() || c == '.') append(c) }
    }
}
