/*
 * Callback that writes each received integer into the held int state.
 */
package app.gift.ui

import androidx.compose.runtime.MutableIntState

class IntStateSetter2(private val state: MutableIntState) : (Int) -> Unit {
    override fun invoke(v: Int) { state.intValue = v }

}
