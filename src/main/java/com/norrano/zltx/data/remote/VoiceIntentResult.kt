package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * 추출된 의도 결과입니다.
 *
 * @param intent 의도 유형
 * @param fields 추출된 이벤트 필드
 */
@Serializable
data class VoiceIntentResult(
	val intent: String = "unknown",
	val fields: VoiceFields = VoiceFields(),
)
