/*
 * Builds a callback that flips the given boolean state to true when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

inline fun setStateTrue2(state: MutableState<Boolean>) = {
    state.value = true
}
