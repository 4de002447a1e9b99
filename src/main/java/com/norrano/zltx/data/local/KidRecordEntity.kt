/*
 * Immutable record of one member's result on a task for a date, with approval fields that default
 * to null and a deleted flag.
 */
package com.norrano.zltx.data.local

/**
 * Each timestamp default reads the clock on construction; copy() keeps the old times unless new
 * ones are passed.
 */
data class KidRecordEntity(
    val id: Long = 0,
    val taskId: Long,
    val memberId: Long,
    val date: String,
    val status: Int = 0,
    val quality: Int = 0,
    val mood: Int = 0,
    val recordType: Int = 0,
    val score: Int = 0,
    val photoPath: String? = null, // 사진 기록 경로
    val note: String = "",
    val reaction: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val approvedAt: Long? = null,
    val approvedBy: Long? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
