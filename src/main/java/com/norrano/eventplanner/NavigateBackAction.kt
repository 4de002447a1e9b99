package com.norrano.eventplanner

import m1.w0_2

internal class NavigateBackAction(private val navController: w0_2) : Function0<Unit> {

    /**
     * Wraps the call so it fits where a no-argument function is expected.
     */
    override fun invoke() {
        navController.p()
    }
}
