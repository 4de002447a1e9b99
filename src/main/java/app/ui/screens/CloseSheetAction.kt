/*
 * Click action that hides something by setting its visibility state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class CloseSheetAction(
    private val visible: MutableState<Boolean>, // 可见
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
