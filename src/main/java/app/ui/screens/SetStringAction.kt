/*
 * Writes a fixed string, captured at construction, into the target state on every call.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetStringAction(
    private val value: String,
    private val target: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        target.value = value
    }
}
