/*
 * Callback that empties both the title and the note text states in one call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearInputsAction(val titleState: MutableState<String>, val noteState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        titleState.value = ""
        noteState.value = ""
    }
}
