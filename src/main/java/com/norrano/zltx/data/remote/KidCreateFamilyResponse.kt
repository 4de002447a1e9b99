/*
 * Response to a family creation request; any field absent from the JSON decodes to zero or an
 * empty string.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class KidCreateFamilyResponse(
    val id: Long = 0,
    val syncId: String = "",
    val serverTime: Long = 0
)
