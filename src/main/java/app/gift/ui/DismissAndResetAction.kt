/*
 * Action that clears the flag first, then calls the dismiss callback.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class DismissAndResetAction(private val onDismiss: () -> Unit, private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = false; onDismiss() }
}
