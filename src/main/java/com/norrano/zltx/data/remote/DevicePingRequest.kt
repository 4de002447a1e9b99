package com.norrano.zltx.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 기기 ping request body. device_id 는 필수, user_id 는 선택. */
@Serializable
data class DevicePingRequest(
    @SerialName("device_id") val deviceId: String,
    @SerialName("user_id") val userId: Long? = null,
)
