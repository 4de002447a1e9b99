/*
 * Root Compose content for MainActivity. A one-time permission check receives two flags, and those
 * flags toggle a notification rationale AlertDialog and a PermissionGuideDialog. MainContent fills
 * a full-size Surface. An UpdateDialog appears whenever updateInfo holds a VersionResponse, filled
 * from the view model's pending update or by UpdateCheckCoroutine.
 */
package com.norrano.eventplanner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.norrano.zltx.data.remote.VersionResponse
import ui.components.PermissionGuideDialog
import ui.components.SetFalseAction
import ui.components.UpdateDialog

@Composable
fun MainActivityContent(activity: MainActivity) {
    val notificationRationaleShow = remember { mutableStateOf(false) }
    val permissionGuideShow = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // LaunchedEffect keyed on Unit runs once when this composable enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        NotificationPermissionCheck(activity, notificationRationaleShow, permissionGuideShow)
    }

    if (notificationRationaleShow.value) {
        AlertDialog(
            onDismissRequest = NotificationRationaleDismissLambda(activity, notificationRationaleShow),
            title = { Text("开启通知") },
            text = { Text("开启通知后，事件和待办的提醒才能按时送达。") },
            confirmButton = {
                MainButtonContent(
                    activity = activity,
                    scope = coroutineScope,
                    showDialog = notificationRationaleShow,
                    showAlert = permissionGuideShow
                )()
            }
        )
    }

    if (permissionGuideShow.value) {
        // remember keeps a single SetFalseAction across recompositions instead of allocating one
        // each time.
        PermissionGuideDialog(activity, remember { SetFalseAction(permissionGuideShow) })
    }

    // ─── App Update Check ────────────────────────────────────────────────────
    val updateInfo = remember { mutableStateOf<VersionResponse?>(null) }

    // Take over an update that is already pending in the view model
    val pendingUpdate = activity.viewModel.pendingUpdateVersion.value
    // This runs during composition. The pending version is moved into local state and cleared in
    // the view model, so a later recomposition does not pick it up again.
    if (pendingUpdate != null) {
        updateInfo.value = pendingUpdate
        activity.viewModel.clearPendingUpdate()
    }

    // The check gets the same updateInfo state, so a result it stores there triggers recomposition
    // and the dialog below.
    LaunchedEffect(Unit) {
        UpdateCheckCoroutine(activity, updateInfo)()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        MainContent(activity)()
    }

    // ClearVersionAction is remembered once and given updateInfo, so dismissing can reset the
    // state that keeps the dialog shown.
    updateInfo.value?.let { info ->
        UpdateDialog(info, remember { ClearVersionAction(updateInfo) })
    }
}
