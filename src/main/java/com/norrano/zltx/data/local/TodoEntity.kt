package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Leading with isCompleted lets the composite index serve completion filters ordered by dueDate.
 */
@Entity(
    tableName = "todos",
    indices = [
        Index(value = ["dueDate"]),
        Index(value = ["isCompleted", "dueDate"]),
        Index("updatedAt")
    ]
)
/**
 * Each construction gets a fresh UUID id and current timestamps; copy() keeps the old id and
 * updatedAt unless passed.
 */
data class TodoEntity(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val title: String = "",
    val note: String = "",
    val dueDate: String? = null,
    val dueTime: String? = null,
    val priority: Int = 1,
    val categoryId: Long = 0,
    val repeatRule: Int = 0,
    val repeatDaysMask: Int = 0,
    val repeatOrdinal: Int = 0,
    val repeatWeekday: Int = 0,
    val repeatInterval: Int = 0,
    val repeatEndDate: String? = null,
    val isLastDay: Boolean = false,
    val reminderTime: String? = null,
    val isCompleted: Boolean = false,
    val completedAt: Long? = null,
    val isLunar: Boolean = false,
    val isHidden: Boolean = false,
    val snoozedUntil: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
