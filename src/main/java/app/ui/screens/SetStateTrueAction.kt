/*
 * Callback that sets the shared Boolean state to true when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStateTrueAction(
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
