/*
 * Pairs a type label with a string value; both are required and have no defaults.
 */
package com.norrano.zltx.model

data class SpBackupEntry(
    val type: String,
    val value: String,
)
