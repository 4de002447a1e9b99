/*
 * Room row for one member of a shift group, linked by groupId, with a position label, sort
 * position, update time and a soft-delete flag.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shift_members")
data class ShiftMemberEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val groupId: Long,
    val name: String,
    val position: String = "",
    val sortOrder: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
