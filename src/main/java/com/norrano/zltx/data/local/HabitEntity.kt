/*
 * Room row for a habit, holding its name, icon, type, targets and counters, plus the updatedAt
 * stamp and deleted flag that HabitDao's soft deletes and change queries use; SQLite assigns id
 * when it is left at 0.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "habits")
data class HabitEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String = "",
    val icon: String = "\u2705",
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
    val bonusCount: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
