/*
 * Callback that writes the integer fixed at construction into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

internal class SetIntStateAction2(
    private val state: MutableIntState,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        state.intValue = value
    }
}
