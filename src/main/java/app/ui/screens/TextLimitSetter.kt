/*
 * Stores incoming text in textState, cut to its first 100 characters.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class TextLimitSetter(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override operator fun invoke(value: String) {
        textState.value = value.take(100)
    }
}
