package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsFilterHandler(val digits: MutableState<String>, val error: MutableState<String?>) :
    (String) -> Unit {
    override fun invoke(input: String) {
        // Filters before cutting to 6 characters, so "12a345b7" becomes "123457".
        digits.value = input.filter { it.isDigit() }.take(6)
        // Any new input clears the shown error.
        error.value = null
    }
}
