package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/** 기능 플래그 응답. 빠진 값은 false. */
@Serializable
data class FeatureFlagsResponse(
    val voiceInput: Boolean = false,
    val voiceTts: Boolean = false,
)
