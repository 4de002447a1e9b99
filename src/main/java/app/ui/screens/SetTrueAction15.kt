/*
 * Callback that raises the captured boolean flag by setting it to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction15(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
