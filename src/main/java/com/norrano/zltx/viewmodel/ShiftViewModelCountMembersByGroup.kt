package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftMemberDao

/**
 * 그룹의 멤버 개수를 DB에서 조회.
 *
 * @param memberDao 멤버 DAO.
 * @param group 대상 그룹.
 * @return 해당 그룹의 멤버 개수.
 */
internal suspend fun countMembersByGroup(memberDao: ShiftMemberDao, group: GroupWithInfo): Int {
    // Only the wrapped group's id is read; stored counts play no part.
    return memberDao.getCountByGroup(group.group.id)
}
