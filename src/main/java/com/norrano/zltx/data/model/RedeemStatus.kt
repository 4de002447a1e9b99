package com.norrano.zltx.data.model

/** Where a reward redemption stands; a new one starts as PENDING. */
enum class RedeemStatus { PENDING }
