/*
 * Room entity for one review attempt of a mistake, recording whether the answer was correct.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamp and updatedAt default to the epoch-millisecond time at which the object is
 * constructed.
 */
@Entity(tableName = "kid_review_logs")
data class KidReviewLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val familyId: Long,
    val mistakeId: Long,
    val isCorrect: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
