/*
 * Suspending update check that runs in the caller's coroutine. It waits five seconds, asks the
 * activity's view model for version info and publishes that info into versionState.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.remote.VersionResponse
import kotlinx.coroutines.delay

class UpdateCheckCoroutine(
    val activity: MainActivity,
    val versionState: MutableState<VersionResponse?>
) {
    suspend operator fun invoke() {
        // 5초 후 업데이트 체크
        delay(5000)
        val info = activity.viewModel.checkForUpdate()
        // Only a non-null result with versionCode above 1 is stored, so versionCode 1 leaves the
        // state as it was while 2 replaces it.
        if (info != null && info.versionCode > 1) {
            versionState.value = info
        }
    }
}
