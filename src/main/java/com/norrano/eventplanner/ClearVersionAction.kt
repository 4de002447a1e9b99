/*
 * Callable action that sets the shared version state back to null, clearing any held version
 * response.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.remote.VersionResponse

/** 清空版本信息状态。 */
class ClearVersionAction(
    private val versionState: MutableState<VersionResponse?>,
) : () -> Unit {
    override fun invoke() {
        versionState.value = null
    }
}
