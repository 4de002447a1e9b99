package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftDefinitionDao

/**
 * 조별근무 정의를 참조하는 기록 개수를 DB에서 조회하여 반환.
 *
 * @param definitionDao 조회할 정의 DAO.
 * @param shiftId 조별근무 정의 ID.
 * @param onResult 이 정의를 참조하는 기록 개수 반환.
 */
internal suspend fun getRecordCountForShift(definitionDao: ShiftDefinitionDao, shiftId: Long, onResult: (Int) -> Unit) {
    // The count reaches onResult only after the suspending query completes.
    val count = definitionDao.getRecordCountByShift(shiftId)
    onResult(count)
}
