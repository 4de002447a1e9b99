/*
 * Text change callback that writes each incoming string straight into the held state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Sets text state value
 */
class StringStateSetter7(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) {
        textState.value = s
    }
}
