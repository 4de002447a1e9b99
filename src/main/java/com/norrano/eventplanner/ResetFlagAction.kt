/*
 * Callback that sets the wrapped Boolean state to false each time it runs.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
