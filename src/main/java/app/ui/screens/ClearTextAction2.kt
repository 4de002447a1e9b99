/*
 * Callback that clears the shared text state by writing an empty string into it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearTextAction2(val text: MutableState<String>) : () -> Unit { override fun invoke() { text.value = "" } }
