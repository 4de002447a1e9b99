/*
 * Text-change callback that stores each new string into the held state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class TextStateSetter5(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        textState.value = s
    }
}
