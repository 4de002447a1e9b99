/*
 * A callback that overwrites a String state with each new text value it receives.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextStateSetter4(
    private val textState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        textState.value = value
    }
}
