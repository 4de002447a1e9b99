/*
 * Text-change callback that stores only the digit characters of the input, so "a1b2" becomes "12".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal fun interface DigitsOnlyFilter2 : (String) -> Unit

internal fun digitsOnlyFilter2(text: MutableState<String>): DigitsOnlyFilter2 = DigitsOnlyFilter2 { s ->
    text.value = s.filter(Char::isDigit)
}
