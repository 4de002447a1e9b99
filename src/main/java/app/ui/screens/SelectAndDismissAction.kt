/*
 * Returns an action that stores the chosen value and then hides the picker.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun SelectAndDismissAction(
    value: String,
    selectedState: MutableState<String>,
    visible: MutableState<Boolean>
): () -> Unit = { selectedState.value = value; visible.value = false }
