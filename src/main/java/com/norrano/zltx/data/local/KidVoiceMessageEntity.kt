/*
 * Room table row that ties a stored voice file path and its length to a family and member.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the id on insert while it is 0, and both timestamps default to construction time
 * in epoch milliseconds.
 */
@Entity(tableName = "kid_voice_messages")
data class KidVoiceMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val familyId: Long,
    val memberId: Long,
    val filePath: String,
    val duration: Int = 0,       // 녹음 길이
    val createdAt: Long = System.currentTimeMillis(),
    val isActive: Int = 1,       // 1 = 활성, 0 = 비활성
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
