/*
 * Click handler that sets the Boolean state to true on each call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetFlagTrueAction5(
    val bindError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(
    ) {
        bindError.value = true
    }
}
