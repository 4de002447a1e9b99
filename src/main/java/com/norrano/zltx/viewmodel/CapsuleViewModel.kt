package com.norrano.zltx.viewmodel

import com.norrano.zltx.data.local.TimeCapsuleEntity
import java.time.LocalDateTime

/** 胶囊是否可开启（openDate + openTime 已到） */
fun TimeCapsuleEntity.canOpen(): Boolean {
    return try {
        // Without openTime the capsule opens at midnight of openDate. From the target instant
        // onward it counts as open, and an unparsable date stays locked.
        val target = if (openTime != null) {
            LocalDateTime.parse("${openDate}T$openTime")
        } else {
            LocalDateTime.parse("${openDate}T00:00")
        }
        !LocalDateTime.now().isBefore(target)
    } catch (_: Exception) { false }
}
