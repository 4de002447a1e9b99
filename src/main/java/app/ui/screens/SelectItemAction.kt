/*
 * Callback that stores its fixed value in the text state and then sets the Boolean flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SelectItemAction(
    private val value: String,
    private val textState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        textState.value = value
        flagState.value = false
    }
}
