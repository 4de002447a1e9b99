/*
 * Index callback that stores each received index in the shared integer state.
 */
package ui.components

import androidx.compose.runtime.MutableIntState

class IntStateUpdater(private val selectedIndex: MutableIntState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedIndex.intValue = index
    }
}
