/*
 * Callable that sets the shared Boolean state to false when invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class ClearFlagAction2(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
