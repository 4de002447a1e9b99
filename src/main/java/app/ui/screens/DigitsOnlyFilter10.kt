/*
 * Keeps only digits and '.' from each raw input and stores the result in the held state, so
 * "a12b.5" becomes "12.5".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsOnlyFilter10(
    private val valueState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(raw: String) {
        valueState.value = buildString {
            raw.forEach { char ->
                if (char.isDigit() || char == '.') append(char)
            }
        }
    }
}
