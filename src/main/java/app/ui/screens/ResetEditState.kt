/*
 * Resets an edit field to its default text, then clears a boolean flag.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetEditState(
    private val defaultText: String,
    private val textState: MutableState<String>,
    private val showFlagState: MutableState<Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // Both writes are plain state assignments, so each call also undoes any edits made since
        // the field opened.
        textState.value = defaultText
        showFlagState.value = false
        return Unit
    }
}
