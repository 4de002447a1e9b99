/*
 * Immutable sync snapshot whose defaults mean idle, time zero, no error and zero counts.
 */
package com.norrano.zltx.data.remote

data class SyncStatus(
    val state: SyncState = SyncState.IDLE,
    val lastSyncTime: Long = 0L,
    val lastError: String? = null,
    val pushedCount: Int = 0,
    val pulledCount: Int = 0
)
