/*
 * Derives an urgency label and an elapsed-time text from daysSinceEvent; all other fields are
 * plain stored values.
 */
package com.norrano.zltx.model

/**
 * 待回礼列表项 — 只读视图。
 */
data class PendingReturnItem(
    val recordId: String,
    val giverName: String,
    val nickname: String?,
    val amount: Long,
    val giftType: String,
    val giftItemDesc: String?,
    val relationTag: String?,
    val bookName: String,
    val eventDate: String,
    val reminderStatus: String,
    val snoozedUntil: Long?,
    val daysSinceEvent: Int
) {
    /**
     * Thresholds are checked from the largest down, so 200 days gives 建议尽快, and 30 days or fewer
     * gives 待回礼.
     */
    val overdueLevel: String
        get() = when {
            daysSinceEvent > 365 -> "逾期"
            daysSinceEvent > 180 -> "建议尽快"
            daysSinceEvent > 90 -> "注意"
            daysSinceEvent > 30 -> "待回礼(近)"
            else -> "待回礼"
        }

    val overdueText: String
        get() {
            if (daysSinceEvent <= 30) return ""
            val years = daysSinceEvent / 365
            // Months count 30-day blocks of the days left after whole years, so 400 days gives 1
            // year and 35 days, shown as 逾期1年1个月.
            val remainMonths = daysSinceEvent % 365 / 30
            return when {
                years > 0 -> "逾期${years}年${remainMonths}个月"
                remainMonths > 0 -> "逾期${remainMonths}个月"
                else -> ""
            }
        }
}
