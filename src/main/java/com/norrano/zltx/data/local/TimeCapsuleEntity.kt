/*
 * Room entity for the time_capsules table, where each row is a titled message tied to an open
 * date, with opened, archive and soft-delete flags.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "time_capsules")
data class TimeCapsuleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val content: String,
    val openDate: String,
    val openTime: String? = null,
    val eventId: Long? = null,
    val reminderNodes: String = "[\"today\"]",
    val isPrivate: Boolean = false,
    val isOpened: Boolean = false,
    val openedAt: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val isArchived: Boolean = false,
    val deleted: Boolean = false
)
