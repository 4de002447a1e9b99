package com.norrano.eventplanner

import m1.a1_2

/**
 * Stateless shared instance passed as the configure block in LoginClickAction.
 */
internal object SafeNavigateConfigurer : a1_2.() -> Unit {
    override fun invoke(scope: a1_2) {
        scope.b = true
    }
}
