package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * 비밀번호 규칙 응답.
 * 기본값: minLength=6, maxLength=20, requiredClassCount=2.
 */
@Serializable
data class PasswordRulesResponse(
    val version: String = "",
    val minLength: Int = 6,
    val maxLength: Int = 20,
    val requiredClassCount: Int = 2,
)
