/*
 * Callback that replaces the wrapped MutableState's value with each string it receives.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StringStateUpdater2(
    val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val s = p1
        state.value = s
    }
}
