/*
 * Bundles money totals, top givers, pending returns and counts into one value; no field has a
 * default.
 */
package com.norrano.zltx.model

import com.norrano.zltx.data.local.TopGiverData

data class InsightsData(
    val totalIncome: Long,
    val totalReturned: Long,
    val netBalance: Long,
    val topGivers: List<TopGiverData>,
    val pendingReturns: List<PendingReturnItem>,
    val totalBooks: Int,
    val totalPeople: Int
)
