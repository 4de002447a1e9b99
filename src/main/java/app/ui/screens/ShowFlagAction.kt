/*
 * Sets the shared boolean state to true; calling it again leaves it true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ShowFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
