/*
 * Saves one gift record: resolves the giver's profile id, fills a missing default relation on that
 * profile, then inserts the record through giftDao.
 */
package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.model.GiftUtils

internal suspend fun GiftViewModel.addRecordEntry(
    giverId: String?,
    giverName: String,
    relationTag: String?,
    phoneNumber: String?,
    bookId: String,
    nickname: String?,
    amount: Long,
    giftType: String,
    giftItemDesc: String?,
    companions: String?,
    notes: String?,
    direction: String
) {
    // A given giverId is used as is; only a null one calls resolveGiverProfile with name, relation
    // and phone.
    val resolvedGiverId = giverId ?: resolveGiverProfile(giverName, relationTag, phoneNumber)
    // An existing profile without a default relation takes the relation given here
    if (!resolvedGiverId.isBlank() && relationTag != null) {
        val existing = giftDao.getProfile(resolvedGiverId)
        // An existing relation is never overwritten, and updatedAt is refreshed only when a change
        // is written.
        if (existing != null && existing.defaultRelation == null) {
            giftDao.updateProfile(
                existing.copy(
                    defaultRelation = relationTag,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }
    val record = GiftRecordEntity(
        bookId = bookId,
        giverId = resolvedGiverId,
        giverName = giverName,
        nickname = nickname,
        amount = GiftUtils.toCents(amount),
        giftType = giftType,
        giftItemDesc = giftItemDesc,
        relationTag = relationTag,
        companions = companions,
        phoneNumber = phoneNumber,
        notes = notes,
        direction = direction
    )
    giftDao.insertRecord(record)
}
