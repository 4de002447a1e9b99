/*
 * Immutable record of one mistake by a family member, with review counters and nullable times for
 * the last review and mastery.
 */
package com.norrano.zltx.data.local

/**
 * New instances start as "pending" with zero counts, and both timestamps default to the creation
 * time in milliseconds.
 */
data class KidMistakeEntity(
    val id: Long = 0,
    val familyId: Long,
    val memberId: Long,
    val subject: String,
    val errorType: String,
    val content: String,
    val photoPath: String = "",
    val reviewStatus: String = "pending",
    val reviewCount: Int = 0,
    val correctStreak: Int = 0,
    val lastReviewAt: Long? = null,
    val masteredAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
