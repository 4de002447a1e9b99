/*
 * Decodes a remote category record; every property has a default, so keys missing from the JSON
 * still decode.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("")
data class CategoryDto(
    @SerialName("") val id: Long = 0,
    val name: String = "",
    val icon: String = "",
    val orderIndex: Int = 0,
)
