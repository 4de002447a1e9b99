package com.norrano.zltx.model

/** The signed-in account, as the server or the stored session gives it. */
data class User(
    val id: Long = 0L,
    val username: String = "",
    val phone: String = "",
    val uid: String = "",
    val isVip: Boolean = false,
    val vipExpireDate: String? = null,
    val avatarUrl: String? = null,
    val inviteCode: String? = null,
    val vipPlanType: String? = null,
    val nickname: String = "",
)
