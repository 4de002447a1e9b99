package com.norrano.zltx.model

/**
 * 分类备份数据模型
 */
data class CategoryBackup(
    val id: Long = 0,
    val name: String = "",
    val icon: String = "🏷️",
    val orderIndex: Int = 0
)
