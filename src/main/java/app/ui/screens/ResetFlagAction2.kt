package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Dismiss handler that hides the dialog by setting its visibility state to false.
 */
class ResetFlagAction2(private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { dialogVisible.value = false }
}
