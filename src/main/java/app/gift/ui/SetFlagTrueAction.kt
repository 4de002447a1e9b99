/*
 * Sets the held Boolean state to true each time it is invoked.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
