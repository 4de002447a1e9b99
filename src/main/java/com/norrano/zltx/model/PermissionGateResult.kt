/*
 * Result of a feature gate: either allowed, or blocked with the Feature that needs login or VIP.
 */
package com.norrano.zltx.model

sealed class PermissionGateResult {
    data object Allowed : PermissionGateResult()
    /** 未登录 */
    data class NeedLogin(val feature: Feature) : PermissionGateResult()
    /** 非 VIP */
    data class NeedVip(val feature: Feature) : PermissionGateResult()
}
