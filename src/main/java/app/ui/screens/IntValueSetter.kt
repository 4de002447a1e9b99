/*
 * Callback that writes a fixed int, given at construction, into state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

class IntValueSetter(val state: MutableIntState, val value: Int) : () -> Unit {
    override fun invoke() {
        state.intValue = value
    }
}
