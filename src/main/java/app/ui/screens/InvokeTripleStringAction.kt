/*
 * Calls a three-string callback with the values of three states. The values are read when the
 * action is invoked, not when it is constructed, so the callback sees the latest edits.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class InvokeTripleStringAction(
    private val callback: (String, String, String) -> Unit,
    private val first: MutableState<String>,
    private val second: MutableState<String>,
    private val third: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        callback(first.value, second.value, third.value)
    }
}
