/*
 * Returns a lambda that sets the state to true only when called.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

inline fun setStateTrueNoArg(state: MutableState<Boolean>) = { state.value = true }
