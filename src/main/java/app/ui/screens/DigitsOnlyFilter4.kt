/*
 * Replaces the held string state with only the digit characters of each input; for example,
 * "a1-2b3" becomes "123".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * 仅保留数字过滤器.
 */
class DigitsOnlyFilter4(
    private val valueState: MutableState<String>
) : (String) -> Unit {
      override operator fun invoke(input: String) {
        valueState.value = buildString {
            // Char.isDigit also accepts non-ASCII Unicode digits.
            input.forEach { ch ->
                if (ch.isDigit()) append(ch)
            }
        }
    }
}
