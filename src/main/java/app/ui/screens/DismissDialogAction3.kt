/*
 * Sets the visibility flag to false, then runs the confirm callback if it is non-null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class DismissDialogAction3(
    private val onConfirm: (() -> Unit)?,
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { visible.value = false; onConfirm?.invoke() }
}
