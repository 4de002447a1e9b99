/*
 * Suspends for 700 ms without blocking, then sets the given prompt state to true. If the coroutine
 * is cancelled during the wait, the state is never set.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedShowPromptCoroutine(
    private val promptState: MutableState<Boolean>
) {
    suspend fun run() {
        delay(700L)
        promptState.value = true
    }
}
