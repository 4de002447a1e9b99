/*
 * Click handler that writes its captured string into the given String state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetStringAction7(
    private val value: String,
    private val state: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }

}
