package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * 서버 음성 인식 응답입니다.
 *
 * @param asrText 인식 텍스트
 * @param intent 의도 파싱 결과
 * @param provider 사용된 STT 프로바이더
 */
@Serializable
data class VoiceRecognizeResponse(
	val asrText: String = "",
	val intent: VoiceIntentResult = VoiceIntentResult(),
	val provider: String = "",
)
