package com.norrano.zltx.model

import java.time.LocalDate

/**
 * 打卡记录 - 记录习惯的打卡情况
 */
data class CheckInRecord(
    val id: Long = System.currentTimeMillis(),
    val habitId: Long,
    val date: LocalDate = LocalDate.now(),
    val duration: Int = 0,      // 时长
    val income: Double = 0.0,   // 收入
    val note: String = "",      // 备注
    val createdAt: Long = System.currentTimeMillis(),
    val quantity: Double = 0.0, // 数量
    val isCatchUp: Boolean = false // 是否为补卡
)
