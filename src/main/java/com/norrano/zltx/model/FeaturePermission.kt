/*
 * Decides access for a role and feature: guests must log in, VIP users pass everything, and normal
 * users pass or need VIP depending on the feature.
 */
package com.norrano.zltx.model

/**
 * 按用户角色校验功能权限
 */
fun checkPermissionGate(role: UserRole, feature: Feature): PermissionGateResult {
    return when (role) {
        UserRole.GUEST -> PermissionGateResult.NeedLogin(feature)
        // Names every Feature with no else branch, so a new enum value will not compile until it
        // is placed in one of these groups.
        UserRole.NORMAL -> when (feature) {
            Feature.CHECK_IN, Feature.MOOD, Feature.GIFT, Feature.PRIVACY_SPACE,
            Feature.SHIFT, Feature.KID_HABIT -> PermissionGateResult.Allowed
            Feature.CLOUD_BACKUP, Feature.FEATURE_SWITCHES, Feature.HISTORY,
            Feature.WIDGET, Feature.CAPSULE -> PermissionGateResult.NeedVip(feature)
        }
        UserRole.VIP -> PermissionGateResult.Allowed
    }
}
