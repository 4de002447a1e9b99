/*
 * Click handler that writes a fixed nullable string into a shared state; passing null clears it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStateValueAction2(
    private val state: MutableState<String?>,
    private val value: String?
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
