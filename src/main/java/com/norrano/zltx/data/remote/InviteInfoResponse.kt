package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

/**
 * 초대 정보 응답
 */
@Serializable
data class InviteInfoResponse(
    val inviteCode: String = "",
    val downloadUrl: String = "",
    val inviteCount: Int = 0,
    val totalRewardDays: Int = 0,
    val rewardEnabled: Boolean = false
)
