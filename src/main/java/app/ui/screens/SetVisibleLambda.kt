/*
 * Sets the given Boolean state to true; CheckReturnGuidanceJob passes it as its callback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetVisibleLambda(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
