/*
 * Closes a dialog and puts its form fields back to their starting values on each invocation.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ResetFormStateAction(
    private val dialogVisible: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val subjectState: MutableState<String>,
    private val notesState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        // The title goes back to the fixed text "subjects", not to an empty string.
        titleState.value = "subjects"
        subjectState.value = ""
        notesState.value = ""
    }
}
