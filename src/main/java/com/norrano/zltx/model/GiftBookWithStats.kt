/*
 * Pairs a gift book's fields with aggregate totals and derives per-person and return statistics
 * from them.
 */
package com.norrano.zltx.model

/**
 * 礼簿+统计信息
 */
data class GiftBookWithStats(
    val id: String,
    val name: String,
    val eventType: String,
    val eventDate: String,
    val location: String?,
    val enableReturnTracking: Boolean,
    val totalCash: Long,       // 总金额
    val totalCount: Int,       // 总人次
    val itemCount: Int,        // 礼品数量
    val unreturnedCount: Int   // 未回礼数
) {
    /**
     * Integer division truncates, and a zero count gives 0 instead of dividing by zero.
     */
    val averageAmount: Long
        get() = if (totalCount > 0) totalCash / totalCount else 0

    val returnedCount: Int
        get() = totalCount - unreturnedCount

    /**
     * For example, 10 people with 3 unreturned gives 7 / 10 * 100 = 70.0.
     */
    val returnRate: Double
        get() = if (totalCount > 0) returnedCount.toDouble() / totalCount * 100 else 0.0
}
