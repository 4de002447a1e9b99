/*
 * A generic callback that stores a fixed value into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class StateSetAction<T>(
    private val value: T,
    private val state: MutableState<T>
) : () -> Unit {
    override fun invoke() { state.value = value }
}
