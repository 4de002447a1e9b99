/*
 * A true first argument only raises the flag and drops the message. A false one stores the message
 * and leaves the flag unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class ShowMessageHandler(
    private val flagState: MutableState<Boolean>,
    private val messageState: MutableState<String>
) : Function2<Boolean, String, Unit> {
    override fun invoke(isWarningState: Boolean, msg: String) {
        if (isWarningState) {
            flagState.value = true
        } else {
            messageState.value = msg
        }
    }
}
