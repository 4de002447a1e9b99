/*
 * Click handler that resets a shared Boolean flag to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearFlagAction7(val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        statusColors
        flag.value = false
    }
}
