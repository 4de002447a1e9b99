/*
 * Flips the Boolean held in the given state on each call.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = !flagState.value
    }
}
