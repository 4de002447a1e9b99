/*
 * Callback that sets the shared Boolean state to true whenever it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ShowFlagAction4(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
