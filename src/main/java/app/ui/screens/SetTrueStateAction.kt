/*
 * Action that sets the wrapped Boolean state to true on each call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueStateAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true }
}
