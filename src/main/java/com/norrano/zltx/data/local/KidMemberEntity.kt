/*
 * Immutable record of one family member, linked to its family by familyId; updatedAt defaults to
 * the creation time in milliseconds.
 */
package com.norrano.zltx.data.local

data class KidMemberEntity(
    val id: Long = 0,
    val familyId: Long,
    val name: String,
    val age: Int = 0,
    val role: String = "",
    val roleLabel: String = "",
    val isAdmin: Boolean = false,
    val isActive: Boolean = true,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
