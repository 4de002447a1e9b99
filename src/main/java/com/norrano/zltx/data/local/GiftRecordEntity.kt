/*
 * Holds one ledger entry tied to a book through bookId; only bookId and giverName lack defaults,
 * so a record can be built from those two alone.
 */
package com.norrano.zltx.data.local

import java.util.UUID

/**
 * Leaving id out draws a fresh random UUID string for each instance, and createdAt and updatedAt
 * are each set from the current epoch milliseconds.
 */
data class GiftRecordEntity(
    val id: String = UUID.randomUUID().toString(),
    val bookId: String,
    val giverId: String? = null,
    val giverName: String,
    val nickname: String? = null,
    val amount: Long = 0L,
    val giftType: String = "CASH",
    val giftItemDesc: String? = null,
    val relationTag: String? = null,
    val companions: String? = null,
    val phoneNumber: String? = null,
    val notes: String? = null,
    val hasReturnedGift: Boolean = false,
    val returnGiftDate: String? = null,
    val returnGiftAmount: Long? = null,
    val reminderStatus: String = "PENDING",
    val snoozedUntil: Long? = null,
    val direction: String = "RECEIVE",
    val recordType: String = "GIFT",
    val description: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
)
