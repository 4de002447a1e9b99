/*
 * Serializable join result; fields absent from the JSON decode as zero or empty.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class KidJoinFamilyResponse(
    val familyId: Long = 0,
    val memberId: Long = 0,
    val syncId: String = "",
    val serverTime: Long = 0,
)
