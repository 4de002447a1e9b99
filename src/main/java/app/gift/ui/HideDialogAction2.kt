/*
 * Callback that hides a dialog by setting the given visibility state to false.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class HideDialogAction2(
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
