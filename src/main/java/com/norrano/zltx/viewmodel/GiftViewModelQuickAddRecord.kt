package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiftBookEntity
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.data.local.GiverProfileEntity
import com.norrano.zltx.model.GiftUtils
import java.time.LocalDate

internal suspend fun GiftViewModel.quickAddRecord(
    direction: String,
    bookName: String?,
    eventType: String,
    giverId: String?,
    relationTag: String?,
    giverName: String,
    amount: Long,
    notes: String
) {
    val book = if (direction == "GIVE") {
        // 내가 준 내역 → GIFT_OUT 장부에 기록, 없으면 새로 생성
        giftDao.findBookByEventType("GIFT_OUT") ?: GiftBookEntity(
            name = "",
            eventType = "GIFT_OUT",
            date = LocalDate.now().toString(),
            isCelebration = false
        ).also { giftDao.insertBook(it) }
    } else {
        // 받은 내역 → 장부 이름으로 찾고, 없으면 이벤트 타입으로 새 장부 생성
        val name = bookName ?: "${eventTypeToChinese(eventType)}"
        giftDao.findBookByName(name) ?: GiftBookEntity(
            name = name,
            eventType = eventType,
            date = LocalDate.now().toString(),
            isCelebration = eventType != "FUNERAL"
        ).also { giftDao.insertBook(it) }
    }

    // 사람이 없으면 새 프로필 생성
    var resolvedGiverId = giverId?.takeIf { it.isNotBlank() }
    if (resolvedGiverId == null) {
        val profile = GiverProfileEntity(
            name = giverName,
            normalizedName = giverName.trim(),
            defaultRelation = relationTag
        )
        giftDao.insertProfile(profile)
        resolvedGiverId = profile.id
    }
    // 기본 관계가 비어 있으면 이번 관계로 채움
    if (resolvedGiverId.isNotBlank() && relationTag != null) {
        val profile = giftDao.getProfile(resolvedGiverId)
        if (profile != null && profile.defaultRelation == null) {
            giftDao.updateProfile(profile.copy(defaultRelation = relationTag, updatedAt = System.currentTimeMillis()))
        }
    }

    val amountCents = GiftUtils.toCents(amount)
    giftDao.insertRecord(
        GiftRecordEntity(
            bookId = book.id,
            giverId = resolvedGiverId,
            giverName = giverName,
            amountCents = amountCents,
            giftType = "CASH",
            relationTag = relationTag,
            notes = notes,
            direction = direction,
        )
    )
}
