/*
 * Form submit handler that forwards the field states to onSubmit once title and detail both
 * contain non-whitespace text.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SubmitFormAction2(val onSubmit: (String, String, Int, String, String) -> Unit, val title: MutableState<String>, val detail: MutableState<String>, val category: MutableState<String>, val priority: MutableIntState, val tag: MutableState<String>) : () -> Unit {
    override fun invoke() {
        if (title.value.isNotBlank() && detail.value.isNotBlank())
            // Only the title is trimmed, and the arguments go in the order title, category,
            // priority, tag, detail.
            onSubmit(title.value.trim(), category.value, priority.intValue, tag.value, detail.value)
    }
}
