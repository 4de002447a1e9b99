/*
 * Converts a value that must be a Number to Int, truncating as toInt does.
 */
package com.norrano.eventplanner

internal object IntIdentityMapper : Function1<Any?, Int> {
    override fun invoke(value: Any?): Int {
        return (value as Number).toInt()
    }
}
