/*
 * Action that sets the held Boolean Compose state to false.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState

class SetStateFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
