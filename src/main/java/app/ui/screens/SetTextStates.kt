/*
 * Writes the same captured text into two shared string states, first one and then the other, on
 * each call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTextStates(
    private val text: String,
    private val textState: MutableState<String>,
    private val secondTextState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        textState.value = text
        secondTextState.value = text
    }
}
