/*
 * Closes the sheet and clears both the selected and pending date options in one call, writing into
 * MutableState objects the caller shares.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class ClearSelectionAction(
    private val showSheet: MutableState<Boolean>,
    private val selectedItem: MutableState<DateOption?>,
    private val pendingItem: MutableState<DateOption?>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showSheet.value = false
        selectedItem.value = null
        pendingItem.value = null
    }
}
