/*
 * OkHttp interceptor that adds a Bearer header built from the stored jwt_token preference to each
 * request whose path lacks /auth/, and passes the rest through unchanged.
 */
package com.norrano.zltx.data.remote

import auth.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isAuthEndpoint = request.url.encodedPath.contains("/auth/")

        // /auth/ 接口不附加 Authorization header
        if (isAuthEndpoint) {
            return chain.proceed(request)
        }

        val token = tokenManager.prefs.getString("jwt_token", null)
        return if (token != null) {
            // Calling header replaces rather than appends, so any Authorization the caller set is
            // overwritten.
            val newRequest = request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(request)
        }
    }
}
