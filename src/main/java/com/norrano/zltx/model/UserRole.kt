package com.norrano.zltx.model

/** Who is asking for a feature: no account, a plain account or a VIP account. */
enum class UserRole {
    GUEST,
    NORMAL,
    VIP,
}
