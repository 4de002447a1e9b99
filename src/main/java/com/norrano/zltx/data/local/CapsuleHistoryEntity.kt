/*
 * Records one action on a time capsule, linked by capsuleId, with its date, optional target open
 * date and note.
 */
package com.norrano.zltx.data.local

data class CapsuleHistoryEntity(
    val id: Long = 0,
    val capsuleId: Long,
    val actionType: String,
    val actionDate: String,
    val targetOpenDate: String? = null,
    val note: String? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
)
