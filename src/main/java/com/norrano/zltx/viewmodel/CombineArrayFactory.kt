/*
 * Supplies a fresh null-filled array sized to the flow count, such as three slots for three flows.
 */
package com.norrano.zltx.viewmodel

class CombineArrayFactory(private val flows: Array<kotlinx.coroutines.flow.Flow<Any?>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
