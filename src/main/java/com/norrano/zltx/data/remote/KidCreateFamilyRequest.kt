package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * family 생성 요청. 필드 값은 JsonElement로 전달한다.
 */
@Serializable
data class KidCreateFamilyRequest(
    val family: Map<String, JsonElement>
)
