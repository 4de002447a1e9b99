/*
 * Room table row for a dated mood entry with a note, a title and pin and soft-delete flags.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mood_records")
data class MoodRecordEntity(
    @PrimaryKey val id: Long = System.currentTimeMillis(),
    val mood: String = "",
    val note: String = "",
    val title: String = "",
    val date: String = "",
    val updatedAt: Long = System.currentTimeMillis(),
    val pinned: Boolean = false,
    val deleted: Boolean = false
)
