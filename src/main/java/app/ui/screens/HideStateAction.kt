/*
 * Callback that sets the given visibility state to false when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class HideStateAction(private val uiVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        uiVisible.value = false
    }
}
