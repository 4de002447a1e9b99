/*
 * Action that sets the kind state to the "GIVE" value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class SetGiveKindAction(private val kindState: MutableState<String>) : () -> Unit {
    override fun invoke() { kindState.value = "GIVE" }
}
