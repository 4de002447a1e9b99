/*
 * Public callback that writes true into the held Boolean state, never false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueCallback(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
