/*
 * Callback that stores each Boolean it receives into the held Compose state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class BooleanStateSetter4(
    private val booleanState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        booleanState.value = value
    }
}
