/*
 * No-argument action that sets the given dialog visibility state to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class OpenDialogAction(
    private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        dialogVisible.value = true
    }
}
