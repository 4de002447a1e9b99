/*
 * Immutable value for one category; every field has a default, so it can be built with no
 * arguments.
 */
package com.norrano.zltx.model

data class Category(
    val id: Long = 0,
    val name: String = "",
    val icon: String = "\ud83c\udff7\ufe0f",   // 이모지
    val orderIndex: Int = 0    // 표시 순서
)
