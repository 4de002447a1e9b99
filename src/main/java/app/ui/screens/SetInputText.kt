/*
 * Stores each content string in the input state as it arrives, without filtering or trimming.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetInputText(
    private val inputState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(content: String) {
        inputState.value = content
    }
}
