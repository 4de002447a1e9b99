/*
 * Invoking it writes false into the captured flag; repeated calls change nothing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFalseCallback(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
