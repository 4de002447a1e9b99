/*
 * Writes each new text value straight into the draft state, replacing whatever it held before.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetDraftText(
    private val draftState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        draftState.value = text
    }
}
