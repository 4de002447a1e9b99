package com.norrano.eventplanner

/**
 * Converts with toInt, then negates: -5 gives 5, 3.9 gives -3.
 */
internal object NegateIntFunctionAlt : Function1<Number, Int> {
    override fun invoke(n: Number): Int = -n.toInt()
}
