/*
 * Wraps a no-argument callback; each invocation calls it once and adds nothing else.
 */
package com.norrano.eventplanner

import kotlin.jvm.internal.Lambda

class InvokeCallbackLambda(
    private val callback: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback()
    }
}
