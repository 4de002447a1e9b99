/*
 * Room row recording one habit's check on one date; the habit id and the date together form the
 * key.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity

@Entity(tableName = "habit_check_dates", primaryKeys = ["habitId", "checkDate"])
data class HabitCheckDateEntity(
    val habitId: Long,
    val checkDate: String,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
