/*
 * Click handler that sets a shared Boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearFlagAction4(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
