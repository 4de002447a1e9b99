/*
 * Click action that flips the held Boolean on every call, so repeated clicks alternate it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}
