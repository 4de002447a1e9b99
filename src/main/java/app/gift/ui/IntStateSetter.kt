/*
 * A setter callback that writes each received Int into a MutableIntState, replacing its previous
 * value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState

internal class IntStateSetter(
    private val intState: MutableIntState,
) : (Int) -> Unit {
    /**
     * Writes through intValue, so the Int is stored without boxing.
     */
    override fun invoke(value: Int) {
        intState.intValue = value
    }
}
