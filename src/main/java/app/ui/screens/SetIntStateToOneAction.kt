/*
 * A callback that writes 1 into an int state, whatever value it held before.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class SetIntStateToOneAction(
    private val intState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        intState.value = 1
    }
}
