/*
 * Carries one event as a kotlinx.serialization record, with dates, times, colour and loop type as
 * plain strings and reminders and advance-day lists as embedded JSON text.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing a key decodes to that default, for example
 * targetTime "00:00" or an empty "[]" reminder list.
 */
@Serializable
data class EventDto(
    val id: Long = 0,
    val title: String = "",
    val targetDate: String = "",
    val targetTime: String = "00:00",
    val isLunar: Boolean = false,
    val categoryId: Long = 0,
    val isCountdown: Boolean = true,
    val isPinned: Boolean = false,
    val isPreciseTime: Boolean = false,
    val colorHex: String = "#2196F3",
    val iconEmoji: String = "📅",
    val loopType: String = "NONE",
    val note: String = "",
    val remindersJson: String = "[]",
    val advanceDaysList: String = "[]",
    val backgroundImage: String? = null,
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val isArchived: Boolean = false,
    val archivedAt: Long? = null,
)
