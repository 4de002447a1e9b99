package com.norrano.zltx.model

/**
 * 事件备份数据
 */
data class EventBackup(
        val id: Long = 0,
        val title: String = "",
        val targetDate: String = "",
        val targetTime: String = "00:00",
        val endDate: String = "",
        val endTime: String = "00:00",
        val isLunar: Boolean = false,
        val categoryId: Long = 0,
        val isCountdown: Boolean = true,
        val isPinned: Boolean = false,
        val isPreciseTime: Boolean = false,
        val colorHex: String = "#2196F3",
        val iconEmoji: String = "📅",
        val loopType: String = "NONE",
        val note: String = "",
        val reminders: List<ReminderBackup> = emptyList(),
        val backgroundImage: String? = null,
        val createdAt: Long = System.currentTimeMillis(),
        val updatedAt: Long = System.currentTimeMillis(),
        val isArchived: Boolean = false,
        val archivedAt: Long? = null,
        val isPrivate: Boolean = false,
        val reminderEnabled: Boolean = true,
        val advanceDaysList: List<Int> = emptyList()
)
