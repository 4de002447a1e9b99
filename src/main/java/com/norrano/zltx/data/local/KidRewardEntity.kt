/*
 * Room entity for a reward a family member can redeem, holding its cost, a redemption counter and
 * daily and weekly limits.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The numeric fields default to zero, and an id of zero lets Room generate the primary key on
 * insert.
 */
@Entity(tableName = "kid_rewards")
data class KidRewardEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val familyId: Long,
    val memberId: Long,
    val name: String,
    val cost: Int = 0,
    val maxCount: Int = 0,
    val redeemedCount: Int = 0,
    val dailyLimit: Int = 0,
    val weeklyLimit: Int = 0,
    val isActive: Boolean = true,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
