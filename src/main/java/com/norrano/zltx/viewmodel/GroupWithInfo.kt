package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.ShiftGroupEntity

/**
 * 그룹 + 정의 수 + 구성원 수
 */
data class GroupWithInfo(
    val group: ShiftGroupEntity,
    val definitionCount: Int,
    val memberCount: Int,
)
