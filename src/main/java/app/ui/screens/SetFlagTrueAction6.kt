/*
 * Action that sets the given Boolean state to true when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueAction6(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true }
}
