/*
 * Sets the given prompt state to true at once on each call, with no delay, unlike the path through
 * DelayedShowPromptCoroutine.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ShowPromptLambda(
    private val promptState: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        promptState.value = true
    }
}
