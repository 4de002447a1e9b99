/*
 * Room table row for a named shift with start and end times and a color, owned by one shift group.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Physically deleting a group row removes its definitions through CASCADE. A soft delete only
 * updates the group, so its definitions stay. The groupId index serves that cascade and the
 * per-group queries.
 */
@Entity(
    tableName = "shift_definitions",
    foreignKeys = [ForeignKey(
        entity = ShiftGroupEntity::class,
        parentColumns = ["id"],
        childColumns = ["groupId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("groupId")]
)
data class ShiftDefinitionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val groupId: Long,
    val name: String,
    val startTime: String,
    val endTime: String,
    val colorHex: String,
    val sortOrder: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
