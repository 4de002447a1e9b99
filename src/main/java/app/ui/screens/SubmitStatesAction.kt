/*
 * Callback that hands the current values of three String states to onConfirm, in the order first,
 * second, third. The values are read when it is invoked, not when it is built, so later edits are
 * included.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SubmitStatesAction(
    private val onConfirm: (String, String, String) -> Unit,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String>,
    private val thirdState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onConfirm(
            firstState.value,
            secondState.value,
            thirdState.value
        )
    }
}
