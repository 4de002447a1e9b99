/*
 * Holds one category with its name, icon, display order, a modification timestamp and a
 * soft-delete flag.
 */
package com.norrano.zltx.data.local

data class CategoryEntity(
    val id: Long = 0,
    val name: String = "",
    val icon: String = "\uD83C\uDFF7\uFE0F",
    val orderIndex: Int = 0,
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false
)
