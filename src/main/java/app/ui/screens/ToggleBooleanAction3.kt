/*
 * Click action that flips the held Boolean state each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ToggleBooleanAction3(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}
