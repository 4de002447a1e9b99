/*
 * Room entity for kid_tasks, with one task row per family member. familyId and memberId are
 * indexed for filtering, and the row carries score, time-slot, reminder and ordering fields plus a
 * deleted flag next to updatedAt.
 */
package com.norrano.zltx.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kid_tasks")
data class KidTaskEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(index = true) val familyId: Long,
    @ColumnInfo(index = true) val memberId: Long,
    val name: String,
    val icon: String,
    val score: Int = 5,
    val timeSlot: String = "",
    val reminderTime: String? = null, // null = 알림 없음
    val repeatRule: Int = 0,
    val colorIndex: Int = 0,
    val orderIndex: Int = 0,
    val isActive: Boolean = true,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
