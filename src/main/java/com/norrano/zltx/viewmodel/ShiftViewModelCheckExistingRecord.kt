package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftRecordDao
import com.norrano.zltx.data.local.ShiftRecordEntity

/**
 * 특정 멤버의 특정 날짜 기존 기록을 DB에서 조회하여 반환.
 *
 * @param recordDao 조회할 레코드 DAO.
 * @param groupId 그룹 ID.
 * @param memberId 멤버 ID.
 * @param date 날짜 문자열.
 * @param onResult 조회된 ShiftRecordEntity 또는 null.
 */
internal suspend fun checkExistingRecord(recordDao: ShiftRecordDao, groupId: Long, memberId: Long, date: String, onResult: (ShiftRecordEntity?) -> Unit) {
    // A missing record reaches onResult as null; onResult runs once, after the query returns.
    onResult(recordDao.getByMemberAndDate(groupId, memberId, date))
}
