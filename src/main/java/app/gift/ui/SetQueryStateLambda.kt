/*
 * Callback that stores each new query string in the captured state.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetQueryStateLambda(
    private val state: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        state.value = value
    }
}
