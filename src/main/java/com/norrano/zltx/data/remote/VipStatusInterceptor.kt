/*
 * Interceptor that returns every response unchanged, but on a 403 whose body mentions VIP it
 * clears the locally stored VIP status through TokenManager.
 */
package com.norrano.zltx.data.remote

import auth.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * VIP 状态拦截器
 * 当服务器返回 403 且消息包含 VIP 相关错误时，自动清除本地 VIP 状态
 */
class VipStatusInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 403) {
            // 读取响应体副本，判断是否为 VIP 相关的 403
            try {
                // peekBody copies the body without consuming it, so callers can still read the
                // returned response.
                val bodyString = response.peekBody(Long.MAX_VALUE).string()
                if (bodyString.contains("需要开通 VIP") || bodyString.contains("VIP")) {
                    // The status is cleared only when the stored flag is true, so a user who is
                    // already non-VIP is left alone.
                    val isVip = tokenManager.prefs.getBoolean("is_vip", false)
                    if (isVip) {
                        // 本地认为是 VIP，但服务器拒绝 → 清除本地状态
                        tokenManager.saveVipStatus(null, false)
                    }
                }
            } catch (e: Exception) {
                // 无法读取响应体，忽略
            }
        }

        return response
    }
}
