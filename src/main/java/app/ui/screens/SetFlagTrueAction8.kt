/*
 * Click handler that sets a shared Boolean flag to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueAction8(val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
