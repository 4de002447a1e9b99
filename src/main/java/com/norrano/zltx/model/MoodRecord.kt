/*
 * Stores one dated mood entry with an optional title, a note and a pinned flag.
 */
package com.norrano.zltx.model

import java.time.LocalDate

/**
 * The id and updatedAt defaults each read the current epoch milliseconds at construction.
 */
data class MoodRecord(
    val id: Long = System.currentTimeMillis(),
    val mood: String = "",
    val note: String = "",
    val title: String = "",
    val date: LocalDate = LocalDate.now(),
    val updatedAt: Long = System.currentTimeMillis(),
    val pinned: Boolean = false
)
