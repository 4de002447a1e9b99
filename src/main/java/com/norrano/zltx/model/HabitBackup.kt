/*
 * Holds one habit's settings and counters as a flat record in which every property has a default,
 * so any subset can be supplied.
 */
package com.norrano.zltx.model

/**
 * The createdAt default is read from the clock each time an instance is built without one.
 */
data class HabitBackup(
    val id: Long = 0L,
    val name: String = "",
    val icon: String = "✅",
    val targetTime: String = "",
    val streak: Int = 0,
    val totalChecks: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val type: String = "simple",
    val targetDuration: Int = 0,
    val targetQuantity: Double = 0.0,
    val quantityUnit: String = "",
    val totalAmount: Double = 0.0,
    val unitPrice: Double = 0.0,
    val bonusCount: Int = 0
)
