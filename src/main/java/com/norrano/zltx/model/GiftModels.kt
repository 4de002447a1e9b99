/*
 * Maps joined database rows onto UI models and turns record type codes into Chinese labels and
 * ARGB colors. The two extension functions copy fields one to one, with the pending-return item
 * also taking values from the caller. The three `when` functions each return a fallback for codes
 * they do not list.
 */
package com.norrano.zltx.model

import com.norrano.zltx.data.local.BookWithStats
import com.norrano.zltx.data.local.GiftRecordWithBook

fun BookWithStats.toGiftBookWithStats() = GiftBookWithStats(
    id = id, name = name, eventType = eventType, eventDate = eventDate,
    location = location, enableReturnTracking = enableReturnTracking,
    totalCash = totalCash, totalCount = totalCount,
    itemCount = itemCount, unreturnedCount = unreturnedCount
)

/**
 * `eventDate` and `daysSinceEvent` are supplied by the caller rather than read from the record.
 */
fun GiftRecordWithBook.toPendingReturnItem(eventDate: String, daysSinceEvent: Int) = PendingReturnItem(
    recordId = id, giverName = giverName, nickname = nickname,
    amount = amount, giftType = giftType, giftItemDesc = giftItemDesc,
    relationTag = relationTag, bookName = bookName, eventDate = eventDate,
    reminderStatus = reminderStatus, snoozedUntil = snoozedUntil,
    daysSinceEvent = daysSinceEvent
)

/**
 * Unknown codes come back unchanged. `MEMO` has a label but gets the grey fallback in both color
 * functions.
 */
fun recordTypeLabel(type: String) = when (type) {
    "GIFT" -> "礼金"
    "PRESENT" -> "送礼"
    "HELP" -> "帮忙"
    "TREAT" -> "请客"
    "MEMO" -> "备忘"
    else -> type
}

/**
 * Values are `Long` 0xAARRGGBB colors with full alpha.
 */
fun recordTypeColor(type: String) = when (type) {
    "GIFT" -> 0xFF534AB7
    "PRESENT" -> 0xFF3B6D11
    "HELP" -> 0xFF185FA5
    "TREAT" -> 0xFFD85A30
    else -> 0xFF5F5E5A
}

fun recordTypeBg(type: String) = when (type) {
    "GIFT" -> 0xFFEEEDFE
    "PRESENT" -> 0xFFEAF3DE
    "HELP" -> 0xFFE6F1FB
    "TREAT" -> 0xFFFAECE7
    else -> 0xFFF1EFE8
}
