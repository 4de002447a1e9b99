/*
 * Sets the visibility flag to true; it never sets it to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetTrueAction(
    private val visibleState: MutableState<Boolean>
): () -> Unit {
    override fun invoke(
    ) {
        visibleState.value = true
    }

}
