/*
 * Holds one giver's identity with summed amount, record count, and latest book name and date.
 */
package com.norrano.zltx.model

data class GiverWithStats(
    val id: String,
    val name: String,
    val nickname: String?,
    val relationTag: String?,
    val totalAmount: Long,
    val recordCount: Int,
    val recentBook: String?,
    val recentBookDate: String?
)
