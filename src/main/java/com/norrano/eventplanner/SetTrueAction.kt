package com.norrano.eventplanner

import androidx.compose.runtime.MutableState

/**
 * Callback that sets the held Compose state to true each time it runs.
 */
class SetTrueAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
