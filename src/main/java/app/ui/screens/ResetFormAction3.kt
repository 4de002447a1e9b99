/*
 * Builds an action that puts the form back in its starting state: level returns to "subjects" and
 * both selections are cleared.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun resetFormAction(
    level: MutableState<String>,
    selectedSubject: MutableState<String>,
    selectedItem: MutableState<String>
): () -> Unit = {
    level.value = "subjects"
    selectedSubject.value = ""
    selectedItem.value = ""
}
