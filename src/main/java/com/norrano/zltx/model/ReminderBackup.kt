/*
 * Holds one reminder's settings; an omitted id defaults to the construction time in epoch
 * milliseconds.
 */
package com.norrano.zltx.model

data class ReminderBackup(
    val id: Long = System.currentTimeMillis(),
    val daysBefore: Int = 1,
    val time: String = "09:00",
    val isEnabled: Boolean = true,
)
