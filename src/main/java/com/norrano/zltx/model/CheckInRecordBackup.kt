package com.norrano.zltx.model

/**
 * 打卡记录备份数据模型
 */
data class CheckInRecordBackup(
    val id: Long = System.currentTimeMillis(),
    val habitId: Long = 0,
    val date: String = "",
    val duration: Int = 0,
    val income: Double = 0.0,
    val note: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val quantity: Double = 0.0,
    val isCatchUp: Boolean = false
)
