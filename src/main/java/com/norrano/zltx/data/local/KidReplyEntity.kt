/*
 * Immutable reply on a record from one sender, with an integer read flag that starts at 0.
 */
package com.norrano.zltx.data.local

data class KidReplyEntity(
    val id: Long = 0,
    val familyId: Long,
    val recordId: Long,
    val fromId: Long,
    val content: String,
    val createdAt: Long = System.currentTimeMillis(),
    val isRead: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
