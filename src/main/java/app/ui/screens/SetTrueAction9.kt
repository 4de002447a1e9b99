/*
 * Callback that sets the captured boolean state to true when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction9(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
