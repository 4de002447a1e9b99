/*
 * Room row for a named pattern bound to one group and one member; orderJson keeps its sequence as
 * JSON text, with timestamps and a soft-delete flag.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shift_patterns")
data class ShiftPatternEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val groupId: Long,
    val memberId: Long,
    val name: String,
    val orderJson: String,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
