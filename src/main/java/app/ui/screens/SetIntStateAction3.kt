/*
 * A callback that writes a value fixed at construction into an int state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class SetIntStateAction3(private val state: MutableIntState, private val value: Int) : () -> Unit {
    override fun invoke() {
        state.intValue = value
    }
}
