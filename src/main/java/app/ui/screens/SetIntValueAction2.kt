/*
 * Click handler that writes an integer, fixed at construction, into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetIntValueAction2(
    private val value: Int,
    private val state: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
