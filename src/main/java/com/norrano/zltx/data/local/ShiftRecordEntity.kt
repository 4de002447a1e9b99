/*
 * Room row for the shift_records table linking a group, member and shift to a date string; both
 * timestamps default to creation time and deleted defaults to false.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shift_records")
data class ShiftRecordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val groupId: Long,
    val memberId: Long,
    val shiftId: Long,
    val date: String,
    val swapWithName: String? = null,
    val isTemplate: Boolean = false,
    val note: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
