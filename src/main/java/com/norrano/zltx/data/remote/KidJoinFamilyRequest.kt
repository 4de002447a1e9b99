/*
 * Serializable join request pairing an invite code with member fields holding arbitrary JSON
 * values.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class KidJoinFamilyRequest(
    val inviteCode: String,
    val memberInfo: Map<String, JsonElement>,
)
