/*
 * Click action that stores its sentence as the selection, then closes the dialog by clearing its
 * flag.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SelectSentenceAction(
    private val sentence: String,
    private val selected: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selected.value = sentence
        showDialog.value = false
    }
}
