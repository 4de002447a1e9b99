/*
 * Callback that writes a fixed string into the text state and clears every selected id, so no
 * selection survives the reset.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ResetSelectionAction(
    private val value: String,
    private val textState: MutableState<String>,
    private val selectedIdsState: MutableState<Set<Long>>
) : Function0<Unit> {
    override fun invoke() {
        textState.value = value
        selectedIdsState.value = emptySet()
    }
}
