package com.norrano.eventplanner

import m1.d1_2
import m1.i_2

/**
 * Stateless, so one shared instance serves every builder it is applied to.
 */
internal object NavArgumentConfig : Function1<i_2, Unit> {
    override fun invoke(builder: i_2) { builder.a(d1_2.c) }
}
