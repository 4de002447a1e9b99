/*
 * Callable action that sets the held Boolean state to false when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearFlagAction13(val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flagState.value = false }
}
