/*
 * Text-change handler that keeps only the digit characters of each new value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DigitsFilterAction(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // For example, "1a2" is stored as "12"; empty input is stored as empty.
        textState.value = buildString { value.forEach { if (it.isDigit()) append(it) } }
    }
}
