/*
 * Immutable snapshot of one mood entry; its default id is the current time in milliseconds.
 */
package com.norrano.zltx.model

data class MoodRecordBackup(
    val id: Long = System.currentTimeMillis(),
    val mood: String = "",
    val note: String = "",
    val title: String = "",
    val date: String = "",
    val updatedAt: Long = 0,
    val pinned: Boolean = false
)
