/*
 * Writes each received Int into the wrapped MutableIntState, replacing its value.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState

class IntStateSetter5(private val counter: MutableIntState) : (Int) -> Unit {
    override fun invoke(value: Int) {
        counter.intValue = value
    }
}
