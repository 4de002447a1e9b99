/*
 * Callback that writes each received string into the given state, replacing the previous text.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class StringStateSetter2(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) { textState.value = value }
}
