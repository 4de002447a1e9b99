/*
 * Click handler that only sets the given dialog flag to false.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState

class HideDialogAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
