/*
 * Holds one gift record flattened together with its book's name, date and event type, as one
 * immutable value with no behavior of its own.
 */
package com.norrano.zltx.data.local

/**
 * Every field is set only through the constructor; the last three describe the book that bookId
 * points to.
 */
data class GiftRecordWithBook(
    val id: String,
    val bookId: String,
    val giverId: String?,
    val giverName: String,
    val nickname: String?,
    val amount: Long,
    val giftType: String,
    val giftItemDesc: String?,
    val relationTag: String?,
    // 人脉字段：同行人、电话
    val companions: String?,
    val phoneNumber: String?,
    val notes: String?,
    val direction: String,
    val recordType: String,
    val description: String?,
    val hasReturnedGift: Boolean,
    val returnGiftDate: String?,
    val returnGiftAmount: Long?,
    // 回礼提醒链路字段
    val reminderStatus: String,
    val snoozedUntil: Long?,
    val createdAt: Long,
    val updatedAt: Long,
    val bookName: String,
    val bookDate: String,
    val bookEventType: String
)
