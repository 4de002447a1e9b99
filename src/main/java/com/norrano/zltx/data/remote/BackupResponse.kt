/*
 * Holds a backup JSON string and updatedAt; absent fields decode as an empty string and 0.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BackupResponse(
    val backupJson: String = "",
    val updatedAt: Long = 0L
)
