package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// 아이의 적금(저축) 정보를 저장하는 테이블
@Entity(tableName = "kid_savings")
data class KidSavingsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val familyId: Long,
    val memberId: Long,        // 아이 ID
    val rewardId: Long,        // 목표로 하는 보상(적금) ID
    val targetScore: Int,      // 달성해야 할 목표 점수
    val isAchieved: Int = 0,   // 달성 여부
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
