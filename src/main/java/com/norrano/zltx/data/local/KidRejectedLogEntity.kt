/*
 * Immutable log entry storing a text reason tied to a family, member, task, record and date.
 */
package com.norrano.zltx.data.local

data class KidRejectedLogEntity(
    val id: Long = 0,
    val familyId: Long,
    val memberId: Long,
    val taskId: Long,
    val recordId: Long,
    val date: String,
    val reason: String,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
