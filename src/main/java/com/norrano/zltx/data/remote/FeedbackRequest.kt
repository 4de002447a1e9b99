package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/** 피드백 request body. 빠진 값은 빈 문자열. */
@Serializable
data class FeedbackRequest(
    val category: String = "",
    val module: String = "",
    val content: String = "",
    val contact: String = "",
)
