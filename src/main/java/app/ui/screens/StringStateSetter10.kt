/*
 * Adapts a String MutableState into a function that stores each argument as the state's value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

            class StringStateSetter10(val state: MutableState<String>) : Function1<String, Unit> {
            override fun invoke(p1: String) {
                    state.value = p1
                }
            }
