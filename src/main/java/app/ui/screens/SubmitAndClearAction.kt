/*
 * Submit action that ignores blank titles; otherwise it passes content, the trimmed title and an
 * empty third argument to onSubmit, then clears both fields.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SubmitAndClearAction(
    private val onSubmit: Function3<String, String, String, Unit>,
    private val titleState: MutableState<String>,
    private val contentState: MutableState<String>
) : Function0<Unit> {
    override operator fun invoke() {
        if (!titleState.value.isBlank()) {
            val value = contentState.value
            val title = titleState.value.trim()
            // Argument order matters: content goes first and title second.
            onSubmit(value, title, "")
            titleState.value = ""
            contentState.value = ""
        }
    }
}
