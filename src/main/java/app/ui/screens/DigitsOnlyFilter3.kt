/*
 * Stores each new input with every non-digit character removed, so "a1b2" sets the state to "12".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/** 仅保留输入中的数字。 */
class DigitsOnlyFilter3(val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it.filter { ch -> ch.isDigit() }
    }
}
