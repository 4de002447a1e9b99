/*
 * Setter callback that writes each received Int into the wrapped MutableIntState, so readers of it
 * recompose.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IntStateUpdater(private val state: MutableIntState) : (Int) -> Unit {
    override fun invoke(p1: Int) { state.intValue = p1 }
}
