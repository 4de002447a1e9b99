/*
 * Holds all app settings as one JSON string row, defaulting to id 1.
 */
package com.norrano.zltx.data.local

data class AppSettingsSyncEntity(
    val id: Int = 1,
    val settingsJson: String = "{}",
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
)
