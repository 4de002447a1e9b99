/*
 * Action that sets the given Boolean state to true each time it runs.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
