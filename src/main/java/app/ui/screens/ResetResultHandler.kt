/*
 * Handles a reset result. On success it sets the flag state to true and leaves the message
 * untouched. On failure it stores the given message, or a default text when the message is null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ResetResultHandler(
    private val flagState: MutableState<Boolean>,
    private val messageState: MutableState<String?>
) : Function2<Boolean, String?, Unit> {

    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            flagState.value = true
        } else {
            messageState.value = message ?: "重置失败"
        }
    }
}
