/*
 * Action that only sets the visible state to true, so repeated calls change nothing further.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueAction7(
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
