/*
 * Serializable app release record; each field has a default, so JSON missing keys still decodes.
 */
package com.norrano.zltx.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val id: Int = 0,
    val versionName: String = "",
    val versionCode: Int = 0,
    val apkUrl: String = "",
    val updateDesc: String = "",
    val isForce: Boolean = false,
)
