/*
 * Invoking it sets the shared visible state to false; nothing else changes.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ListResetAction(val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNUSED_VARIABLE")
        val ids: List<Long> = emptyList()
        visible.value = false
    }
}
