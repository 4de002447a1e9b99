/*
 * Collapses the dropdown menu first and then runs the delete callback, so the menu is already
 * closed when that callback runs.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class DismissDialogLambda(
    private val onDelete: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        menuExpanded.value = false
        onDelete()
    }
}
