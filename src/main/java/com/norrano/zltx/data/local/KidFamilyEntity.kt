/*
 * Room row for the kid_families table that KidDao's family queries read. updatedAt is indexed for
 * the changed-since sync read, and deleted marks soft removal.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 家庭表 - 一个家庭可包含多个成员 */
@Entity(
    tableName = "kid_families",
    indices = [
        androidx.room.Index(value = ["updatedAt"])
    ]
)
data class KidFamilyEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val familyCode: String = "",
    /** 邀请码过期时间 */
    val codeExpireAt: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
