/*
 * Holds one task's fields as a flat record in which every field has a default, so an instance can
 * be built from any subset of them.
 */
package com.norrano.zltx.model

/**
 * Date, time and reminder fields are nullable strings; createdAt defaults to the epoch
 * milliseconds at construction.
 */
data class TodoBackup(
    val id: String = "",
    val title: String = "",
    val note: String = "",
    val dueDate: String? = null,
    val dueTime: String? = null,
    val priority: Int = 1,
    val categoryId: Long = 0L,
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
    val createdAt: Long = System.currentTimeMillis(),
)
