/*
 * Callback that writes a fixed string, captured at construction, into the target state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetStringAction8(
    private val target: MutableState<String>,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        target.value = value
    }
}
