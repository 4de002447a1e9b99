/*
 * Keeps only the digit characters of the input and stores them, so "a1b2" becomes "12".
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class DigitsOnlyAction(private val output: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        output.value = buildString { value.forEach { c -> if (c.isDigit()) append(c) } }
    }
}
