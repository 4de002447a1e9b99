/*
 * Click handler that resets the nullable String state to null on every call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class ClearTextAction(
    val bindError: MutableState<String?>
) : () -> Unit {
    override fun invoke(
    ) {
        bindError.value = null
    }
}
