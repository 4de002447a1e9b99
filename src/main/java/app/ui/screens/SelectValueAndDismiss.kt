/*
 * Writes a fixed value into the text state, then sets the visibility flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SelectValueAndDismiss(
    private val value: String,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        textState.value = value
        visibleState.value = false
    }
}
