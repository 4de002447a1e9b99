/*
 * Holds one event record, with a default for every property so it can be built empty. Dates and
 * times are stored as text, and reminders and advance days are kept as JSON array strings that
 * start as "[]".
 */
package com.norrano.zltx.data.local

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes deleted under the key "isDeleted". The createdAt and updatedAt defaults
 * each read the system clock separately when the object is built.
 */
data class EventEntity(
    val id: Long = 0,
    val title: String = "",
    val targetDate: String = "",
    val targetTime: String = "00:00",
    val endDate: String = "",
    val endTime: String = "00:00",
    val isLunar: Boolean = false,
    val categoryId: Long = 0L,
    val isCountdown: Boolean = true,
    val isPinned: Boolean = false,
    val isPreciseTime: Boolean = false,
    val colorHex: String = "#2196F3",
    val iconEmoji: String = "📅",
    val loopType: String = "NONE",
    val note: String = "",
    val remindersJson: String = "[]",
    val backgroundImage: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val isArchived: Boolean = false,
    val archivedAt: Long? = null,
    val isPrivate: Boolean = false,
    val reminderEnabled: Boolean = true,
    val advanceDaysList: String = "[]",
    @SerializedName("isDeleted")
    val deleted: Boolean = false
)
