package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftDefinitionDao

/**
 * 그룹의 조별근무 정의 개수를 DB에서 조회.
 *
 * @param definitionDao 조별근무 DAO.
 * @param group 대상 그룹.
 * @return 해당 그룹의 정의 개수.
 */
internal suspend fun countDefinitionsByGroup(definitionDao: ShiftDefinitionDao, group: GroupWithInfo): Int {
    // Only the wrapped group's id is used; its stored counts are ignored.
    return definitionDao.getCountByGroup(group.group.id)
}
