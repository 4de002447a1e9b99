/*
 * Builds one insights value from the totals, top givers, aging records and books, giving each
 * aging record its age in days from its book date to today.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.BookWithStats
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.data.local.TopGiverData
import com.norrano.zltx.model.InsightsData
import com.norrano.zltx.model.toPendingReturnItem
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@Suppress("FunctionName")
internal class LoadInsightsCombiner {
    fun combine(
        effectiveCredit: Long,
        pendingOwed: Long,
        topGivers: List<TopGiverData>,
        agingItems: List<GiftRecordWithBook>,
        booksWithStats: List<BookWithStats>
    ): InsightsData {
        val today = LocalDate.now()
        val mappedAgingItems = agingItems.map { item ->
            // A date that cannot be parsed counts as zero days
            val agingDays = try {
                // A book date ten days before today gives 10, and a date after today gives a
                // negative count.
                ChronoUnit.DAYS.between(LocalDate.parse(item.bookDate), today).toInt()
            } catch (_: Exception) { 0 }
            item.toPendingReturnItem(item.bookDate, agingDays)
        }
        // Arguments are positional: the third is the balance, e.g. 500 credit and 200 owed give
        // 300, the book count is the list size, and the last value is always 0.
        return InsightsData(
            effectiveCredit,
            pendingOwed,
            effectiveCredit - pendingOwed,
            topGivers,
            mappedAgingItems,
            booksWithStats.size,
            0
        )
    }
}
