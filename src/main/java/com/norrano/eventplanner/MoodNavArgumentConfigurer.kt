package com.norrano.eventplanner

import m1.d1_2
import m1.i_2

/**
 * Stateless object, so one shared instance can be applied to any builder.
 */
internal object MoodNavArgumentConfigurer : i_2.() -> Unit {
    override fun invoke(builder: i_2) {
        builder.a(d1_2.i)
    }
}
