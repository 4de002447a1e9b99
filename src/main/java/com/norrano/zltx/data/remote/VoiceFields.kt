package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/** 음성 입력 결과 필드 — 값이 없으면 빈 문자열, 0, false 기본값을 사용 */
@Serializable
data class VoiceFields(
    // 공통
    val title: String = "",
    val dueDate: String = "",
    val dueTime: String = "",
    val priority: Int = 1,
    val targetDate: String = "",
    val targetTime: String = "",
    val mood: String = "",
    val note: String = "",

    // 부조
    val giverName: String = "",
    val amount: Double = 0.0,
    val giftType: String = "",
    val direction: String = "",

    // 반복
    val isRecurring: Boolean = false,
    val recurringType: String = "",
    val advanceReminder: String = "",

    // 음력
    val isLunar: Boolean = false,
    val lunarDate: String = "",

    // 알림
    val reminderMinutes: String = "",

    // 반복 상세
    val repeatOrdinal: Int = 0,    // 0 = 기본값
    val repeatWeekday: Int = 0,    // 0 = 기본값
    val repeatInterval: Int = 0,   // 0 = 기본값
    val repeatDaysMask: Int = 0,   // 0 = 기본값
    val isLastDay: Boolean = false,
    val isoWeekNumber: Int = 0,    // 0 = 기본값

    // 메시지
    val message: String = ""
)
