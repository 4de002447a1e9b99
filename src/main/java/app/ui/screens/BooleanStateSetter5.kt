/*
 * Adapts a Boolean MutableState into a function that stores each argument as the state's value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

            class BooleanStateSetter5(val state: MutableState<Boolean>) : Function1<Boolean, Unit> {
            override fun invoke(p1: Boolean) {
                    state.value = p1
                }
            }
