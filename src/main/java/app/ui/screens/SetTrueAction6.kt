/*
 * A no-argument callback that sets the captured Boolean state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction6(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
