package com.norrano.zltx.data.remote

import auth.TokenManager
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import network.JsonConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.ZltxServer

/**
 * The backend stand-in (stubs/ZltxServer) on a free 127.0.0.1 port, and ApiService built as the
 * Hilt component builds it: AuthInterceptor, VipStatusInterceptor, the JsonConfig converter and the
 * zltx.api.base_url setting. `sent` records each request as it went out on the wire.
 */
class StandIn(tokenManager: TokenManager) : Closeable {
    private val server = ZltxServer.start(0)
    val sent: MutableList<Request> = CopyOnWriteArrayList()

    val api: ApiService = run {
        System.setProperty("zltx.api.base_url", "http://127.0.0.1:${server.address.port}/v1/")
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(tokenManager))
            .addInterceptor(VipStatusInterceptor(tokenManager))
            .addNetworkInterceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }
            .build()
        Retrofit.Builder().baseUrl(System.getProperty("zltx.api.base_url", "https://api.app.example/v1/"))
            .client(client)
            .addConverterFactory(Json(builderAction = JsonConfig).asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("zltx.api.base_url")
    }
}
