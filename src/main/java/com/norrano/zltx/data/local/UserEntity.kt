/*
 * Room table row for a user, holding profile and VIP fields, access and refresh tokens, and
 * updatedAt/deleted change fields.
 */
package com.norrano.zltx.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert, and updatedAt is stamped when the object is
 * built, so copy() keeps the old time unless it is set.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val username: String = "",
    val phone: String = "",
    val email: String? = null,
    val avatarUrl: String? = null,
    val localAvatarPath: String? = null,
    val isVip: Boolean = false,
    val vipExpireDate: String? = null,

    /** 访问 token */
    val token: String = "",

    /** Refresh token */
    val refreshToken: String = "",

    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
