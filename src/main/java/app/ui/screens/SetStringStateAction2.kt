/*
 * Click action that writes a fixed string, captured at construction, into the state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetStringStateAction2(
    private val textState: MutableState<String>,
    private val text: String
) : Function0<Unit> {
    override fun invoke() {
        textState.value = text
    }
}
