/*
 * Unannotated record of a table's row count, success flag and optional error, timestamped at
 * construction in epoch milliseconds.
 */
package com.norrano.zltx.data.remote

data class SyncLogEntry(
    val tableName: String,
    val direction: String,
    val rowCount: Int,
    val success: Boolean,
    val errorMessage: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
