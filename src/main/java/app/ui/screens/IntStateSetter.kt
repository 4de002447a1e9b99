/*
 * Adapts a MutableIntState into an (Int) -> Unit callback that overwrites its value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

internal fun interface IntStateSetter : (Int) -> Unit

internal fun intStateSetter(state: MutableIntState): IntStateSetter = IntStateSetter { value ->
    state.intValue = value
}
