/*
 * A setter callback that writes each received Int into a MutableIntState, replacing its previous
 * value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.functions.Function1

private class IntStateSetter(
    private val state: MutableIntState,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        state.intValue = value
    }
}
