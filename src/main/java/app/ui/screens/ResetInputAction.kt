/*
 * A callback that writes a fixed string into textState first, then sets flagState to false.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class ResetInputAction(
    private val value: String,
    private val textState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        textState.value = value
        flagState.value = false
    }
}
