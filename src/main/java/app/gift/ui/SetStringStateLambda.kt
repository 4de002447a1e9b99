/*
 * Copies each string it receives into the captured state, overwriting the old value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

internal class SetStringStateLambda(
    private val state: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        state.value = value
    }
}
