/*
 * Models a giver profile as immutable data whose id, timestamps and deleted flag take defaults
 * when constructed.
 */
package com.norrano.zltx.data.local

import java.util.UUID

/**
 * createdAt and updatedAt each read the clock separately, so they can differ.
 */
data class GiverProfileEntity(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val normalizedName: String,
    val defaultRelation: String? = null,
    val phoneNumber: String? = null,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
