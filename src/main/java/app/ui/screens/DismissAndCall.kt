/*
 * Hides the visible flag first and then runs the dismiss callback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissAndCall(
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
        onDismiss()
    }
}
