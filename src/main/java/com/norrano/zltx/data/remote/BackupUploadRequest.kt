/*
 * Serializable wrapper for one backup JSON string; backupJson has no default, so decoding requires
 * it.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BackupUploadRequest(val backupJson: String)
