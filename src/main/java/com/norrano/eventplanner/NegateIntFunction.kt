package com.norrano.eventplanner

/**
 * Drops any fraction with toInt, then negates: 2.7 gives -2.
 */
internal object NegateIntFunction : Function1<Number, Int> {
    override fun invoke(n: Number): Int = -n.toInt()
}
