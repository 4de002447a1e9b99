package com.norrano.zltx.data.remote

/**
 * 동기화 진단 스냅샷.
 */
data class KidSyncDiag(
    val serverTime: Long,
    val oldSyncAt: Long,
    val deviceNow: Long,
    val pushedRewards: Int,
    val pushHttpOk: Boolean,
    val serverMapped: Int,
    val pulledRewards: Int,
    val phase: String,
)
