/*
 * Writes each new query string unchanged into the shared state, so readers of that state see the
 * latest text.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class QueryTextSetter(
    private val queryState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        queryState.value = value
    }
}
