/*
 * Passes the trimmed note text and its possibly null type to onConfirm; blank or whitespace-only
 * text is ignored.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SubmitTrimmedText(
    private val onConfirm: (String, String?) -> Unit,
    private val noteText: MutableState<String>,
    private val noteType: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        if (noteText.value.isNotBlank()) {
            onConfirm(noteText.value.trim(), noteType.value)
        }
    }
}
