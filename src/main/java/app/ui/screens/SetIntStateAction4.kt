/*
 * Callback that writes the index fixed at construction into the shared int state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class SetIntStateAction4(
    private val indexState: MutableIntState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        indexState.intValue = index
    }
}
