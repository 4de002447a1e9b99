/*
 * Serializable family record whose defaults let JSON omitting any field still decode.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class KidFamilyInfo(
    val id: Long = 0,
    val familyCode: String = "",
    val createdAt: Long = 0,
)
