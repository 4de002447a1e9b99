package com.norrano.zltx.model

/**
 * The signed-in user, built by UserRepository from a login or profile reply or from the stored
 * session.
 */
data class User(
    val id: Long = 0L,
    val username: String = "",
    val phone: String = "",
    val uid: String = "",
    val isVip: Boolean = false,
    val vipExpireDate: String? = null,
    val avatarUrl: String? = null,
    val inviteCode: String = "",
    val vipPlanType: String? = null,
    val nickname: String = "",
)
