/*
 * Confirm action for renaming a subject. On a real change it renames through the view model and
 * updates the local list, then clears the draft.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.viewmodel.KidViewModel

class RenameSubjectAction(
    private val oldName: String,
    private val viewModel: KidViewModel,
    private val kidId: Long,
    private val input: MutableState<String>,
    private val subjects: MutableState<List<String>>,
    private val draft: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Blank input, or input equal to oldName, skips the rename.
        if (
            input.value.isNotBlank() &&
            input.value != oldName
        ) {
            viewModel.renameSubject(kidId, oldName, input.value.trim())
            // A new list is assigned so the state sees a changed value, and the renamed entry
            // keeps its position.
            subjects.value =
                subjects.value.toMutableList().apply {
                    set(indexOf(oldName), input.value.trim())
                }
        }
        draft.value = ""
    }
}
