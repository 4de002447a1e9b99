/*
 * When invoked, empties all five text input states and only then sets the Boolean flag to true.
 * The fields are therefore already blank by the time the flag turns on.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ClearFormAction(
    private val nameInput: MutableState<String>,
    private val titleInput: MutableState<String>,
    private val contentInput: MutableState<String>,
    private val noteInput: MutableState<String>,
    private val tagInput: MutableState<String>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        nameInput.value = ""
        titleInput.value = ""
        contentInput.value = ""
        noteInput.value = ""
        tagInput.value = ""
        showDialog.value = true
    }
}
