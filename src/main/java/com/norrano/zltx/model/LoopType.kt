/*
 * Enumerates repeat intervals, each carrying its own display label.
 */
package com.norrano.zltx.model

enum class LoopType(val displayName: String) {
    NONE("不循环"),
    DAILY("每日"),
    WEEKLY("每周"),
    MONTHLY("每月"),
    YEARLY("每年")
}
