/*
 * Sets the held status text to the fixed value RECEIVE whenever it is invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetReceiveStatusAction(
    private val statusState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        statusState.value = "RECEIVE"
    }
}
