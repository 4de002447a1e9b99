/*
 * Text change callback that stores each new value in the given state as it is.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class TextStateUpdater2(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) { textState.value = value }
}
