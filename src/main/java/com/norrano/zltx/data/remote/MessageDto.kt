package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * One message of user/messages; type is "notice", "reward" or "recruit".
 */
@Serializable
data class MessageDto(
    val id: Int = 0,
    val type: String = "",
    val title: String = "",
    val content: String = "",
    val isRead: Boolean = false,
    val createdAt: Long = 0L,
)
