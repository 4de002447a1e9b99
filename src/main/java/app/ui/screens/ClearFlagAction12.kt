/*
 * Click handler that sets the given Boolean state to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ClearFlagAction12(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
