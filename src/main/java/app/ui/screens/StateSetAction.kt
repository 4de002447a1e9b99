package app.ui.screens

import androidx.compose.runtime.MutableState

private class StateSetAction<T>(
    private val value: T,
    private val state: MutableState<T>
) : () -> Unit {
    override fun invoke() { state.value = value }
}
