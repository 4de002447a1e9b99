/*
 * Puts a text state back to a stored starting value and then hides its container.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetTextAndHideAction(
    private val initialValue: String,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        textState.value = initialValue
        visibleState.value = false
    }
}
