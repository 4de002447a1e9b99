package com.norrano.zltx.model

/**
 * A new habit defaults to type `simple` with zero counts and targets. `createdAt` is taken at
 * construction, and `copy()` keeps the existing value unless it is passed.
 */
data class Habit(
    val id: Long = 0,
    val name: String = "",
    val icon: String = "✅",
    val targetTime: String = "",
    val streak: Int = 0,
    val totalChecks: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    // 习惯类型，默认 simple
    val type: String = "simple",
    // 目标时长
    val targetDuration: Int = 0,
    // 目标数量
    val targetQuantity: Double = 0.0,
    // 计量单位
    val quantityUnit: String = "",
    // 总金额
    val totalAmount: Double = 0.0,
    // 单价
    val unitPrice: Double = 0.0,
    val bonusCount: Int = 0
)
