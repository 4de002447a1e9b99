/*
 * Immutable record of one dated event, with a companion object of shared preset lists for colors,
 * icons, categories and backgrounds. Every property has a default, so a bare Event() can be built
 * and then filled with copy().
 */
package com.norrano.zltx.model

/**
 * Equality and copy() cover every constructor property, including both lists and the timestamps.
 * copy() keeps createdAt and updatedAt unless they are passed in. Each timestamp default reads the
 * clock separately, so a new Event's two values can differ slightly.
 */
data class Event(
    val id: Long = 0,
    val title: String = "",
    val targetDate: String = "",
    val targetTime: String = "00:00", // "14:30"
    val endDate: String = "", // 结束日期（可选）
    val endTime: String = "00:00", // 结束时间
    val isLunar: Boolean = false,
    val categoryId: Long = 0, // 0表示无分类
    val isCountdown: Boolean = true, // true=倒数日, false=纪念日
    val isPinned: Boolean = false,
    val isPreciseTime: Boolean = false, // 是否精确到时间
    val colorHex: String = "#2196F3", // 默认蓝色
    val iconEmoji: String = "📅",
    val loopType: LoopType = LoopType.NONE,
    val note: String = "",
    val reminders: List<Reminder> = emptyList(),
    val backgroundImage: String? = null, // 背景图路径或渐变标识
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val isArchived: Boolean = false,
    // 归档时记录时间
    val archivedAt: Long? = null,
    // 隐私锁
    val isPrivate: Boolean = false,
    val reminderEnabled: Boolean = true,
    val advanceDaysList: List<Int> = emptyList(),
) {
    /**
     * These lists are read-only and built once, then shared by all callers.
     */
    companion object {
        /**
         * Eight "#RRGGBB" strings. The default colorHex "#2196F3" is not among them.
         */
        val PRESET_COLORS = listOf(
            "#F44336",  // 红
            "#FF9800",  // 橙
            "#FFEB3B",  // 黄
            "#4CAF50",  // 绿
            "#4A7FE8",  // 蓝
            "#9C27B0",  // 紫
            "#9E9E9E",  // 灰
            "#000000"   // 黑
        )

        /**
         * 32 icon strings in UTF-16 escapes, some as surrogate pairs and some with a trailing
         * extra unit, so match whole strings rather than single chars.
         */
        val PRESET_ICONS = listOf(
            "\uD83C\uDF82", "\uD83D\uDCBC", "\uD83C\uDFE0", "\uD83D\uDC95",
            "\u2708\uFE0F", "\uD83D\uDCDA", "\uD83C\uDFC3", "\uD83D\uDCB0",
            "\uD83C\uDF84", "\uD83C\uDF89", "\uD83C\uDF93", "\uD83D\uDC8A",
            "\uD83D\uDC36", "\uD83C\uDF38", "\u2615", "\uD83C\uDFAE",
            "\u2702\uFE0F", "\uD83D\uDD27", "\uD83C\uDFB5", "\uD83D\uDCF7",
            "\uD83D\uDE97", "\uD83C\uDF70", "\uD83C\uDF81", "\u2764\uFE0F",
            "\u2B50", "\uD83D\uDD25", "\u26A1", "\uD83C\uDF08",
            "\uD83C\uDF19", "\u2600\uFE0F", "\uD83C\uDF0A", "\uD83C\uDF40"
        )

        /**
         * Six categories with ids 1 to 6 and a last argument of 0 to 5. A categoryId of 0 matches
         * none of them.
         */
        val PRESET_CATEGORIES = listOf(
            Category(1, "\u751f\u65e5", "\uD83C\uDF82", 0),
            Category(2, "\u5de5\u4f5c", "\uD83D\uDCBC", 1),
            Category(3, "\u751f\u6d3b", "\uD83C\uDFE0", 2),
            Category(4, "\u7eaa\u5ff5\u65e5", "\uD83D\uDC95", 3),
            Category(5, "\u5b66\u4e60", "\uD83D\uDCDA", 4),
            Category(6, "\u8282\u65e5", "\uD83C\uDF89", 5)
        )

        /**
         * Twelve key-to-label pairs: "default", seven "gradient_" keys and four "solid_" keys;
         * look them up by the first element.
         */
        val PRESET_BACKGROUNDS = listOf(
            // 默认
            "default" to "\u9ed8\u8ba4",
            // 渐变背景
            "gradient_red" to "\u665a\u971e\u7ea2",
            "gradient_blue" to "\u5929\u7a7a\u84dd",
            "gradient_purple" to "\u68a6\u5e7b\u7d2b",
            "gradient_green" to "\u68ee\u6797\u7eff",
            "gradient_orange" to "\u65e5\u843d\u6a59",
            "gradient_pink" to "\u6a31\u82b1\u7c89",
            "gradient_dark" to "\u6df1\u591c\u9ed1",
            // 纯色背景
            "solid_soft_blue" to "\u67d4\u84dd",
            "solid_soft_green" to "\u67d4\u7eff",
            "solid_soft_pink" to "\u67d4\u7c89",
            "solid_soft_yellow" to "\u67d4\u9ec4",
        )
    }
}
