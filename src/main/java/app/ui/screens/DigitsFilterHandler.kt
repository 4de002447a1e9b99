package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsFilterHandler(val digits: MutableState<String>, val error: MutableState<String?>) :
    (String) -> Unit {
    override fun invoke(input: String) {
        // Cuts to 6 characters before filtering, so "12a345b7" becomes "12345".
        digits.value = input.take(6).filter { it.isDigit() }
        // Any new input clears the shown error.
        error.value = null
    }
}
