/*
 * Click handler that only sets the given boolean state to false.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState

class DismissStateAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
