/*
 * Action that sets the given Boolean state to true; repeated calls change nothing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetTrueAction3(
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() { flagState.value = true }
}
