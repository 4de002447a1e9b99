/*
 * Zero-argument callback that writes the fixed value into the shared string state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class StringStateSetter9(
    private val state: MutableState<String>,
    private val value: String
) : () -> Unit {
    override operator fun invoke() {
        state.value = value
    }
}
