/*
 * Wraps the remote API's account calls and keeps the signed-in session in the token manager's
 * preferences, so screens get a User or a failure without touching either directly. Each network
 * method sends one request and counts it as successful only when the HTTP response is successful
 * and the body's code is 0. Everything else becomes Result.failure, carrying the server's message
 * or a fixed fallback. Login, both register calls and getProfile write the whole session through
 * saveSession; refreshToken and updateUsername rewrite only tokens and a few fields;
 * deleteAccount, logout and a rejected refresh clear it. isLoggedIn and getCurrentUser only read
 * the stored keys back, with no network call.
 */
package com.norrano.zltx.data.repository

import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.ConfirmPayRequest
import com.norrano.zltx.data.remote.LoginRequest
import com.norrano.zltx.data.remote.LoginResponse
import com.norrano.zltx.data.remote.PasswordResetRequest
import com.norrano.zltx.data.remote.ProfileResponse
import com.norrano.zltx.data.remote.RefreshTokenRequest
import com.norrano.zltx.data.remote.RegisterRequest
import com.norrano.zltx.data.remote.SendCodeRequest
import com.norrano.zltx.data.remote.UpdatePasswordRequest
import com.norrano.zltx.data.remote.UpdateProfileRequest
import com.norrano.zltx.data.remote.UpdateUsernameRequest
import com.norrano.zltx.model.User
import auth.TokenManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state of its own; every session value lives in tokenManager.prefs, so any instance
 * built on the same TokenManager sees the same login.
 */
class UserRepository(
    private val apiService: ApiService,
    private val tokenManager: TokenManager,
) {
    /**
     * Logged in means only that a "jwt_token" string is stored; expiry is not checked, so an
     * expired token still returns true until refreshToken is rejected and clears it.
     */
    fun isLoggedIn(): Boolean {
        return tokenManager.prefs.getString("jwt_token", null) != null
    }

    fun getCurrentUser(): User? {
        if (!isLoggedIn()) return null
        // Rebuilt from the keys saveSession writes. Phone is not stored, so it is always empty,
        // and inviteCode is not read back. Missing keys fall back to 0, empty strings or null.
        return User(
            id = tokenManager.prefs.getLong("user_id", 0L),
            username = tokenManager.prefs.getString("username", "") ?: "",
            phone = "",
            uid = tokenManager.prefs.getString("user_uid", "") ?: "",
            isVip = tokenManager.prefs.getBoolean("is_vip", false),
            vipExpireDate = tokenManager.prefs.getString("vip_expire_date", null),
            avatarUrl = tokenManager.prefs.getString("avatar_url", null),
            vipPlanType = tokenManager.prefs.getString("vip_plan_type", null),
        )
    }

    suspend fun login(username: String, password: String): Result<User> {
        return try {
            val response = apiService.login(LoginRequest(username = username, password = password))
            // Both checks must pass: an HTTP 200 whose body carries code 1 goes to the else branch
            // and returns the body's message, or the fixed fallback if the body or its message is
            // null.
            if (response.isSuccessful && response.body()?.code == 0) {
                // If the body's data is null, the !! throws inside the try and the catch below
                // returns that as a network-error failure.
                val data = response.body()!!.data!!
                // The session is saved before the result is returned, so isLoggedIn and
                // getCurrentUser already see the new user when the caller resumes.
                tokenManager.saveSession(
                    userId = data.userId,
                    username = data.username,
                    token = data.token,
                    refreshToken = data.refreshToken,
                    isVip = data.isVip,
                    vipExpireDate = data.vipExpireDate,
                    uid = data.uid,
                    inviteCode = data.inviteCode,
                    vipPlanType = data.vipPlanType,
                )
                Result.success(data.toUser())
            } else {
                Result.failure(Exception(response.body()?.message ?: "登录失败"))
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. This catch must stay above the
            // general one because CancellationException is itself an Exception and would otherwise
            // be turned into a failure.
            throw e
        } catch (e: Exception) {
            // Apart from cancellation, every exception becomes a failure; callers never see any
            // other thrown exception from this method.
            Result.failure(Exception("网络错误：${e.localizedMessage ?: "请检查网络连接"}"))
        }
    }

    /**
     * Sends no request and always returns a failure with a fixed message.
     */
    suspend fun loginWithSms(phone: String, code: String): Result<User> {
        return Result.failure(Exception("验证码登录暂未开放"))
    }

    suspend fun sendSmsCode(phone: String): Result<Unit> {
        // Nothing is sent; always reports success.
        return Result.success(Unit)
    }

    /**
     * Sends no request and always returns a failure with a fixed message.
     */
    suspend fun loginWithWeChat(): Result<User> {
        return Result.failure(Exception("微信登录暂未开放"))
    }

    /**
     * Sends the same RegisterRequest as registerSimple, but with the phone filled in and no email
     * or invite code. On success the new account is signed in at once through saveSession.
     */
    suspend fun register(phone: String, code: String, username: String, password: String): Result<User> {
        return try {
            val response = apiService.register(
                RegisterRequest(
                    username = username,
                    password = password,
                    phone = phone,
                )
            )
            if (response.isSuccessful && response.body()?.code == 0) {
                val data = response.body()!!.data!!
                tokenManager.saveSession(
                    userId = data.userId,
                    username = data.username,
                    token = data.token,
                    refreshToken = data.refreshToken,
                    isVip = data.isVip,
                    vipExpireDate = data.vipExpireDate,
                    uid = data.uid,
                    inviteCode = data.inviteCode,
                    vipPlanType = data.vipPlanType,
                )
                Result.success(data.toUser())
            } else {
                Result.failure(Exception(response.body()?.message ?: "注册失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误：${e.localizedMessage ?: "请检查网络连接"}"))
        }
    }

    /**
     * The empty-string defaults let callers omit the invite code and email; they are still sent as
     * empty strings, and phone is always empty.
     */
    suspend fun registerSimple(
        username: String,
        password: String,
        inviteCode: String = "",
        email: String = ""
    ): Result<User> {
        return try {
            val response = apiService.register(
                RegisterRequest(
                    username = username,
                    password = password,
                    phone = "",
                    email = email,
                    inviteCode = inviteCode,
                )
            )
            if (response.isSuccessful && response.body()?.code == 0) {
                val data = response.body()!!.data!!
                tokenManager.saveSession(
                    userId = data.userId,
                    username = data.username,
                    token = data.token,
                    refreshToken = data.refreshToken,
                    isVip = data.isVip,
                    vipExpireDate = data.vipExpireDate,
                    uid = data.uid,
                    inviteCode = data.inviteCode,
                    vipPlanType = data.vipPlanType,
                )
                Result.success(data.toUser())
            } else {
                Result.failure(Exception(response.body()?.message ?: "注册失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误：${e.localizedMessage ?: "请检查网络连接"}"))
        }
    }

    suspend fun refreshToken(): Result<User> {
        // Without a stored refresh token there is nothing to send, so the call fails at once with
        // no request.
        val refreshToken = tokenManager.prefs.getString("refresh_token", null)
            ?: return Result.failure(Exception("未登录"))
        return try {
            val response = apiService.refreshToken(RefreshTokenRequest(refreshToken = refreshToken))
            if (response.isSuccessful && response.body()?.code == 0) {
                val data = response.body()!!.data!!
                // Only the tokens, VIP status and plan type are rewritten; user id, username and
                // uid keep their stored values.
                tokenManager.saveTokens(data.token, data.refreshToken)
                tokenManager.saveVipStatus(data.vipExpireDate, data.isVip)
                // The plan type is written straight to the preferences; with SharedPreferences,
                // apply() updates memory at once and writes to disk in the background.
                tokenManager.prefs.edit().putString("vip_plan_type", data.vipPlanType).apply()
                Result.success(data.toUser())
            } else {
                // Any rejected refresh logs the user out: the whole session is cleared and
                // isLoggedIn turns false. An exception, handled below, leaves the session intact,
                // so a dropped connection does not sign the user out.
                tokenManager.clear()
                Result.failure(Exception("登录已过期，请重新登录"))
            }
        } catch (e: Exception) {
            // The exception's message is dropped here, unlike in login.
            Result.failure(Exception("网络错误"))
        }
    }

    suspend fun resetPassword(phone: String, code: String, newPassword: String): Result<Unit> {
        return try {
            val response = apiService.resetPassword(
                PasswordResetRequest(
                    email = phone,
                    newPassword = newPassword,
                    code = code,
                )
            )
            // The stored session is left untouched on success.
            if (response.isSuccessful && response.body()?.code == 0) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.body()?.message ?: "重置失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误：${e.localizedMessage ?: "请检查网络连接"}"))
        }
    }

    /**
     * Null arguments are passed through as null. On success nothing is written locally; getProfile
     * is what brings the stored session back in line with the server.
     */
    suspend fun updateProfile(phone: String?, email: String?, nickname: String?): Result<Unit> {
        return try {
            val response = apiService.updateProfile(
                UpdateProfileRequest(phone = phone, email = email, nickname = nickname)
            )
            if (response.isSuccessful && response.body()?.code == 0) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.body()?.message ?: "更新失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误：${e.localizedMessage ?: "请检查网络连接"}"))
        }
    }

    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> {
        return try {
            val response = apiService.updatePassword(
                UpdatePasswordRequest(oldPassword = oldPassword, newPassword = newPassword)
            )
            // Stored tokens are left as they are after a password change.
            if (response.isSuccessful && response.body()?.code == 0) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.body()?.message ?: "修改失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误"))
        }
    }

    /**
     * The new username and the returned token pair are both saved before returning, and the same
     * three values go back to the caller in UpdateUsernameResult.
     */
    suspend fun updateUsername(username: String, password: String): Result<UpdateUsernameResult> {
        return try {
            val response = apiService.updateUsername(
                UpdateUsernameRequest(username = username, password = password)
            )
            if (response.isSuccessful && response.body()?.code == 0) {
                val data = response.body()!!.data!!
                // Only the username key changes here; user id, uid and VIP fields keep their
                // stored values.
                tokenManager.prefs.edit().putString("username", data.username).apply()
                tokenManager.saveTokens(data.token, data.refreshToken)
                Result.success(
                    UpdateUsernameResult(
                        token = data.token,
                        refreshToken = data.refreshToken,
                        username = data.username,
                    )
                )
            } else {
                Result.failure(Exception(response.body()?.message ?: "修改失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误"))
        }
    }

    suspend fun deleteAccount(): Result<Unit> {
        return try {
            val response = apiService.deleteAccount()
            if (response.isSuccessful && response.body()?.code == 0) {
                // The session is cleared only after the server confirms. On a failure or a network
                // error the user stays logged in locally.
                tokenManager.clear()
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.body()?.message ?: "注销失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误"))
        }
    }

    suspend fun sendResetCode(username: String): Result<String> {
        return try {
            val response = apiService.sendResetCode(SendCodeRequest(username = username))
            if (response.isSuccessful && response.body()?.code == 0) {
                val data = response.body()!!.data!!
                // On success the result is the email from the response, not the username passed
                // in.
                Result.success(data.email)
            } else {
                Result.failure(Exception(response.body()?.message ?: "发送失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误：${e.localizedMessage ?: "请检查网络连接"}"))
        }
    }

    /**
     * Takes the same username that sendResetCode takes and sends it, with the code and new
     * password, to resetPasswordByUser. No local state changes.
     */
    suspend fun resetPasswordSimple(username: String, newPassword: String, code: String): Result<Unit> {
        return try {
            val response = apiService.resetPasswordByUser(
                PasswordResetRequest(
                    username = username,
                    newPassword = newPassword,
                    code = code,
                )
            )
            if (response.isSuccessful && response.body()?.code == 0) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.body()?.message ?: "重置失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误"))
        }
    }

    suspend fun confirmPayment(tradeNo: String): Result<Boolean> {
        return try {
            val response = apiService.confirmPay(ConfirmPayRequest(tradeNo = tradeNo))
            if (response.isSuccessful && response.body()?.code == 0) {
                // The Boolean is always true on success; a failed confirmation comes back as
                // Result.failure, never as false.
                Result.success(true)
            } else {
                Result.failure(Exception(response.body()?.message ?: "确认失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误"))
        }
    }

    suspend fun getProfile(): Result<User> {
        // Checks the local login first, so no request goes out without a stored token.
        if (!isLoggedIn()) return Result.failure(Exception("未登录"))
        return try {
            val response = apiService.getProfile()
            if (response.isSuccessful && response.body()?.code == 0) {
                // saveSession needs a token pair, so the stored tokens are read back and rewritten
                // unchanged. isLoggedIn has just confirmed jwt_token, but a missing refresh token
                // would be stored as an empty string.
                val data = response.body()!!.data!!
                // Sync VIP data to local storage
                tokenManager.saveSession(
                    userId = data.userId,
                    username = data.username,
                    token = tokenManager.prefs.getString("jwt_token", null) ?: "",
                    refreshToken = tokenManager.prefs.getString("refresh_token", null) ?: "",
                    isVip = data.isVip,
                    vipExpireDate = data.vipExpireDate,
                    uid = data.uid,
                    inviteCode = data.inviteCode,
                    vipPlanType = data.vipPlanType,
                )
                Result.success(data.toProfileUser())
            } else {
                // The server's message is not used here, unlike in most other methods.
                Result.failure(Exception("获取用户信息失败"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("网络错误"))
        }
    }

    fun logout() {
        // Purely local: clears the stored session without telling the server.
        tokenManager.clear()
    }

    // --- Mappers ---

    private fun LoginResponse.toUser() = User(
        id = userId,
        username = username,
        phone = phone,
        uid = uid,
        isVip = isVip,
        vipExpireDate = vipExpireDate,
        inviteCode = inviteCode,
        vipPlanType = vipPlanType,
    )

    /**
     * Maps the profile response field by field, like toUser. Neither mapper sets avatarUrl, which
     * only getCurrentUser reads from the stored preferences.
     */
    private fun ProfileResponse.toProfileUser() = User(
        id = userId,
        username = username,
        phone = phone,
        uid = uid,
        isVip = isVip,
        vipExpireDate = vipExpireDate,
        inviteCode = inviteCode,
        vipPlanType = vipPlanType,
    )
}
