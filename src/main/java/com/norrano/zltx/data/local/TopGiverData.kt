/*
 * Holds one aggregated giver row: summed amount and record count.
 */
package com.norrano.zltx.data.local

data class TopGiverData(
    val giverId: String?,
    val giverName: String,
    val relationTag: String?,
    val totalAmount: Long,
    val recordCount: Int
)
