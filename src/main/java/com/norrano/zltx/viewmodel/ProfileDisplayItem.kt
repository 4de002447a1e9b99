package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.GiverProfileEntity

// 展示层模型
data class ProfileDisplayItem(
    val profile: GiverProfileEntity,
    val displayRelation: String?
)
