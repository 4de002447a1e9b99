/*
 * Room entity for kid_task_templates, whose rows hold no family or member id. Each row carries an
 * age range (minAge to maxAge, 0 to 18 by default), a built-in flag, ordering, and deleted and
 * updatedAt fields.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kid_task_templates")
data class KidTaskTemplateEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val icon: String,
    val score: Int = 5,
    val timeSlot: String = "",
    val category: String = "",
    val minAge: Int = 0,        // 사용 가능 최소 나이
    val maxAge: Int = 18,       // 사용 가능 최대 나이
    val isBuiltIn: Boolean = false,
    val orderIndex: Int = 0,
    val isActive: Boolean = true,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
