/*
 * Action that sets the held Boolean Compose state to true.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState

class SetStateTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
