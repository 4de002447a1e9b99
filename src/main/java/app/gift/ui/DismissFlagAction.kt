/*
 * Action that sets the given boolean state to false.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class DismissFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = false }
}
