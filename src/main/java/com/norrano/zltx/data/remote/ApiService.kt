/*
 * Declares the Retrofit endpoints for authentication, profile, payment, version checks, per-entity
 * sync and child-device linking, all as suspend functions returning Response, so HTTP error
 * statuses come back as values rather than exceptions. Most calls decode into the ApiResponse
 * envelope. Every sync pull and the kid sync pull return a raw ResponseBody, and every sync push
 * takes a prebuilt RequestBody, which leaves JSON handling to the callers. Headers are added by
 * AuthInterceptor, which skips any path containing /auth/.
 */
package com.norrano.zltx.data.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation and requires the base URL to end in a slash; these
 * relative paths, written without a leading slash, are appended to that base path.
 */
interface ApiService {

    // ==================== 认证接口 ====================

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<ApiResponse<LoginResponse>>

    /**
     * Register and login both return LoginResponse, and like every auth/ path they go out without
     * a bearer header.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<LoginResponse>>

    /**
     * Because the path holds /auth/, AuthInterceptor never attaches the stored token here, so the
     * refresh relies on what RefreshTokenRequest carries in its body.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<ApiResponse<LoginResponse>>

    /**
     * Only the send-code call returns a typed payload; both reset calls after it report just code
     * and message through ApiResponse<Unit>.
     */
    @POST("auth/password/send-code")
    suspend fun sendResetCode(@Body request: SendCodeRequest): Response<ApiResponse<SendCodeResponse>>

    @POST("auth/password/reset")
    suspend fun resetPassword(@Body request: PasswordResetRequest): Response<ApiResponse<Unit>>

    /**
     * Takes the same PasswordResetRequest type as resetPassword but posts to a different auth/
     * path, so it also skips the bearer header.
     */
    @POST("auth/password/reset-by-user")
    suspend fun resetPasswordByUser(@Body request: PasswordResetRequest): Response<ApiResponse<Unit>>

    /**
     * Lies outside auth/, so AuthInterceptor adds the bearer token when one is stored and sends
     * the request bare otherwise.
     */
    @GET("rules/password/rules")
    suspend fun getPasswordRules(): Response<ApiResponse<PasswordRulesResponse>>

    // ==================== 用户接口 ====================

    @GET("user/profile")
    suspend fun getProfile(): Response<ApiResponse<ProfileResponse>>

    /**
     * For ApiResponse<Unit> results, only code and message carry information, and data keeps its
     * null default when the server omits it.
     */
    @PUT("user/profile")
    suspend fun updateProfile(@Body body: UpdateProfileRequest): Response<ApiResponse<Unit>>

    @PUT("user/password")
    suspend fun updatePassword(@Body body: UpdatePasswordRequest): Response<ApiResponse<Unit>>

    /**
     * Unlike the profile and password PUTs, this one decodes a typed payload,
     * UpdateUsernameResponse.
     */
    @PUT("user/username")
    suspend fun updateUsername(@Body body: UpdateUsernameRequest): Response<ApiResponse<UpdateUsernameResponse>>

    @Multipart
    @POST("user/avatar")
    suspend fun uploadAvatar(
        @Part avatar: MultipartBody.Part
    ): Response<ApiResponse<AvatarResponse>>

    @POST("user/feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): Response<ApiResponse<Unit>>

    /**
     * The list arrives inside the envelope's nullable data, so an absent list surfaces as null
     * rather than as an empty list.
     */
    @GET("user/messages")
    suspend fun getMessages(): Response<ApiResponse<List<MessageDto>>>

    /**
     * The id is substituted into the path, e.g. id 42 yields user/messages/42/read.
     */
    @POST("user/messages/{id}/read")
    suspend fun markMessageRead(@Path("id") id: Int): Response<ApiResponse<Unit>>

    @GET("user/backup")
    suspend fun getBackup(): Response<ApiResponse<BackupResponse>>

    /**
     * Shares the user/backup path with getBackup; only the HTTP method tells the upload from the
     * download.
     */
    @PUT("user/backup")
    suspend fun uploadBackup(@Body body: BackupUploadRequest): Response<ApiResponse<Unit>>

    /**
     * This DELETE sends no body and still receives the bearer token from AuthInterceptor, since
     * the path is outside auth/.
     */
    @DELETE("user/account")
    suspend fun deleteAccount(): Response<ApiResponse<Unit>>

    @GET("user/invite-info")
    suspend fun getInviteInfo(): Response<ApiResponse<InviteInfoResponse>>

    // ==================== 支付接口 ====================

    @GET("pay/pricing")
    suspend fun getVipPricing(): Response<ApiResponse<VipPricingResponse>>

    @POST("pay/create-order")
    suspend fun createPayOrder(@Body body: PayRequest): Response<ApiResponse<PayOrderResponse>>

    /**
     * Retrofit URL-encodes the trade number, including slashes, so the value cannot split the path
     * into extra segments.
     */
    @GET("pay/order/{tradeNo}")
    suspend fun queryPayOrder(@Path("tradeNo") tradeNo: String): Response<ApiResponse<PayOrderQueryResponse>>

    @POST("pay/confirm")
    suspend fun confirmPay(@Body body: ConfirmPayRequest): Response<ApiResponse<ConfirmPayResponse>>

    // ==================== 版本检查 ====================

    @GET("version")
    suspend fun checkVersion(@Query("uid") uid: String): Response<ApiResponse<VersionResponse>>

    // ==================== 同步接口 ====================

    // ----- 拉取 -----
    @GET("todos")
    suspend fun pullTodos(@Query("since") since: Long): Response<ResponseBody>

    /**
     * Like every pull, this returns the raw body with no converter, so the caller parses the
     * entity JSON and must read or close the ResponseBody to free the connection; since is sent as
     * a decimal query value, e.g. since=0.
     */
    @GET("events")
    suspend fun pullEvents(@Query("since") since: Long): Response<ResponseBody>

    @GET("capsule-history")
    suspend fun pullCapsuleHistory(@Query("since") since: Long): Response<ResponseBody>

    @GET("time-capsules")
    suspend fun pullTimeCapsules(@Query("since") since: Long): Response<ResponseBody>

    @GET("shift-definitions")
    suspend fun pullShiftDefinitions(@Query("since") since: Long): Response<ResponseBody>

    @GET("shift-groups")
    suspend fun pullShiftGroups(@Query("since") since: Long): Response<ResponseBody>

    @GET("shift-members")
    suspend fun pullShiftMembers(@Query("since") since: Long): Response<ResponseBody>

    @GET("shift-records")
    suspend fun pullShiftRecords(@Query("since") since: Long): Response<ResponseBody>

    @GET("shift-patterns")
    suspend fun pullShiftPatterns(@Query("since") since: Long): Response<ResponseBody>

    @GET("categories")
    suspend fun pullCategories(@Query("since") since: Long): Response<ResponseBody>

    @GET("app-settings")
    suspend fun pullAppSettings(@Query("since") since: Long): Response<ResponseBody>

    @GET("simple-todos")
    suspend fun pullSimpleTodos(@Query("since") since: Long): Response<ResponseBody>

    @GET("mood-records")
    suspend fun pullMoodRecords(@Query("since") since: Long): Response<ResponseBody>

    @GET("habits")
    suspend fun pullHabits(@Query("since") since: Long): Response<ResponseBody>

    @GET("habit-check-dates")
    suspend fun pullHabitCheckDates(@Query("since") since: Long): Response<ResponseBody>

    @GET("check-in-records")
    suspend fun pullCheckInRecords(@Query("since") since: Long): Response<ResponseBody>

    @GET("user-action-logs")
    suspend fun pullUserActionLogs(@Query("since") since: Long): Response<ResponseBody>

    @GET("gift-books")
    suspend fun pullGiftBooks(@Query("since") since: Long): Response<ResponseBody>

    @GET("gift-records")
    suspend fun pullGiftRecords(@Query("since") since: Long): Response<ResponseBody>

    @GET("giver-profiles")
    suspend fun pullGiverProfiles(@Query("since") since: Long): Response<ResponseBody>

    // ----- 推送 -----
    @POST("todos/sync")
    suspend fun syncTodos(@Body body: RequestBody): Response<ResponseBody>

    /**
     * Like every push, the RequestBody is sent byte for byte with the media type it declares, and
     * the reply is left raw for the caller to parse.
     */
    @POST("events/sync")
    suspend fun syncEvents(@Body body: RequestBody): Response<ResponseBody>

    @POST("capsule-history/sync")
    suspend fun syncCapsuleHistory(@Body body: RequestBody): Response<ResponseBody>

    @POST("time-capsules/sync")
    suspend fun syncTimeCapsules(@Body body: RequestBody): Response<ResponseBody>

    @POST("shift-definitions/sync")
    suspend fun syncShiftDefinitions(@Body body: RequestBody): Response<ResponseBody>

    @POST("shift-groups/sync")
    suspend fun syncShiftGroups(@Body body: RequestBody): Response<ResponseBody>

    @POST("shift-members/sync")
    suspend fun syncShiftMembers(@Body body: RequestBody): Response<ResponseBody>

    @POST("shift-records/sync")
    suspend fun syncShiftRecords(@Body body: RequestBody): Response<ResponseBody>

    @POST("shift-patterns/sync")
    suspend fun syncShiftPatterns(@Body body: RequestBody): Response<ResponseBody>

    @POST("categories/sync")
    suspend fun syncCategories(@Body body: RequestBody): Response<ResponseBody>

    @POST("app-settings/sync")
    suspend fun syncAppSettings(@Body body: RequestBody): Response<ResponseBody>

    @POST("simple-todos/sync")
    suspend fun syncSimpleTodos(@Body body: RequestBody): Response<ResponseBody>

    @POST("mood-records/sync")
    suspend fun syncMoodRecords(@Body body: RequestBody): Response<ResponseBody>

    @POST("habits/sync")
    suspend fun syncHabits(@Body body: RequestBody): Response<ResponseBody>

    @POST("habit-check-dates/sync")
    suspend fun syncHabitCheckDates(@Body body: RequestBody): Response<ResponseBody>

    @POST("check-in-records/sync")
    suspend fun syncCheckInRecords(@Body body: RequestBody): Response<ResponseBody>

    @POST("user-action-logs/sync")
    suspend fun syncUserActionLogs(@Body body: RequestBody): Response<ResponseBody>

    @POST("gift-books/sync")
    suspend fun syncGiftBooks(@Body body: RequestBody): Response<ResponseBody>

    @POST("gift-records/sync")
    suspend fun syncGiftRecords(@Body body: RequestBody): Response<ResponseBody>

    /**
     * The last of the twenty pushes; unlike the kid sync below, no push response is decoded into
     * ApiResponse.
     */
    @POST("giver-profiles/sync")
    suspend fun syncGiverProfiles(@Body body: RequestBody): Response<ResponseBody>

    // ==================== 孩子端互联 ====================

    @POST("device/ping")
    suspend fun devicePing(@Body body: DevicePingRequest): Response<ApiResponse<Unit>>

    /**
     * A family is listed, created or joined through these calls, and kidSyncPush and kidSyncPull
     * then take that family's id.
     */
    @GET("kid/families")
    suspend fun getKidFamilies(): Response<ApiResponse<List<KidFamilyInfo>>>

    @POST("kid/family/create")
    suspend fun kidCreateFamily(@Body body: KidCreateFamilyRequest): Response<ApiResponse<KidCreateFamilyResponse>>

    @POST("kid/family/join")
    suspend fun kidJoinFamily(@Body body: KidJoinFamilyRequest): Response<ApiResponse<KidJoinFamilyResponse>>

    /**
     * The push decodes a typed KidSyncResponse through the envelope.
     */
    @POST("kid/sync")
    suspend fun kidSyncPush(@Body body: KidSyncPushRequest): Response<ApiResponse<KidSyncResponse>>

    /**
     * The pull returns a raw body and sends two query parameters, e.g.
     * kid/sync?familyId=7&since=0.
     */
    @GET("kid/sync")
    suspend fun kidSyncPull(@Query("familyId") familyId: Long, @Query("since") since: Long): Response<ResponseBody>
}
