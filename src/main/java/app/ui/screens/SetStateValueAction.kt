/*
 * Callback that writes one fixed string, captured at construction, into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetStateValueAction(
    private val state: MutableState<String>,
    private val value: String
) : Function0<Unit> {
    override fun invoke() { state.value = value }
}
