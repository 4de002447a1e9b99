package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A deletion is only a flag. updatedAt defaults to construction time and is separate from the
 * action's own timestamp.
 */
@Entity(tableName = "user_action_logs")
data class UserActionLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val module: String,
    val action: String,
    val targetId: String,
    val summary: String,
    val detailJson: String?,
    val priority: Int,
    val timestamp: Long,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
