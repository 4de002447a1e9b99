/*
 * Five sync states; SyncStatus holds one of them and defaults to IDLE.
 */
package com.norrano.zltx.data.remote

enum class SyncState {
    IDLE,
    SYNCING,
    ERROR,
    QUEUED,
    OFFLINE
}
