package com.norrano.zltx.model

/**
 * 事件模板数据类
 */
data class EventTemplate(
    val name: String,
    val icon: String,
    val title: String,
    val colorHex: String,
    val categoryId: Long,
    val loopType: LoopType,
    val isCountdown: Boolean = true,
    val isPreciseTime: Boolean = false,
    val reminderEnabled: Boolean = true,
    val backgroundStyle: String = "default",
    val note: String = ""
)
