/*
 * Retrofit suspend endpoints for voice: recognition from multipart audio plus a language part, a
 * TTS summary from a JSON body, and a feature-flag fetch, each wrapped in ApiResponse.
 */
package com.norrano.zltx.data.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VoiceApiService {

    /**
     * The audio part carries its own part name, while lang is sent as a named text part.
     */
    @Multipart
    @POST("voice/recognize")
    suspend fun recognizeVoice(
        @Part audio: MultipartBody.Part,
        @Part("lang") lang: RequestBody
    ): Response<ApiResponse<VoiceRecognizeResponse>>

    @POST("voice/tts-summary")
    suspend fun getTtsSummary(@Body request: TtsSummaryRequest): Response<ApiResponse<TtsSummaryResponse>>

    @GET("voice/feature-flags")
    suspend fun getFeatureFlags(): Response<ApiResponse<FeatureFlagsResponse>>
}
