/*
 * Callback that writes a fixed string, captured at construction, into the target state.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class SetStringAction(
    private val target: MutableState<String>,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        target.value = value
    }
}
