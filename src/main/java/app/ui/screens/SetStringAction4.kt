/*
 * Each call stores the same fixed string into a shared state, for example as a click handler.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class SetStringAction4(
    private val target: MutableState<String>,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        target.value = value
    }
}
