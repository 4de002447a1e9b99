/*
 * Lists the feature modules with display descriptions; checkPermissionGate decides access for each
 * one per role.
 */
package com.norrano.zltx.model

/**
 * 功能模块枚举
 */
enum class Feature(val desc: String) {
    CHECK_IN("打卡/习惯"),
    GIFT("人情往来"),
    MOOD("心情记录"),
    PRIVACY_SPACE("隐私空间"),
    CLOUD_BACKUP("云端备份"),
    FEATURE_SWITCHES("自主开关"),
    HISTORY("历史记录"),
    WIDGET("桌面小组件"),
    CAPSULE("时光胶囊"),
    SHIFT("排班管理"),
    KID_HABIT("习惯管家")
}
