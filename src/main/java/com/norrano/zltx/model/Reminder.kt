/*
 * One reminder setting; its default id is the creation time in milliseconds.
 */
package com.norrano.zltx.model

data class Reminder(
    val id: Long = System.currentTimeMillis(),
    val daysBefore: Int = 1,
    val time: String = "09:00",
    val isEnabled: Boolean = true
)
