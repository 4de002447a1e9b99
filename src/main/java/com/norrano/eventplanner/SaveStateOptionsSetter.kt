package com.norrano.eventplanner

import m1.a1_2

/**
 * Stateless, so one shared instance serves every call.
 */
internal object SaveStateOptionsSetter : Function1<a1_2, Unit> {
    override fun invoke(scope: a1_2) { scope.b = true }
}
