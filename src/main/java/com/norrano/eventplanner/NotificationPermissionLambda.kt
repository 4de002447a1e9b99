/*
 * Runs when the notification rationale is accepted. It records the shown flag in preferences,
 * hides the rationale, requests POST_NOTIFICATIONS, and sets the prompt state 700 ms later.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class NotificationPermissionLambda(
    private val activity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val shownState: MutableState<Boolean>,
    private val promptState: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.getSharedPreferences("notification_rationale", 0)
            .edit()
            .putBoolean("shown", true)
            .apply()
        // The rationale is hidden before the permission request launches, so the two are never
        // shown together.
        shownState.value = false
        activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        // The delay runs in the given scope, so the prompt state is set only if that scope is
        // still active when the wait ends.
        coroutineScope.launch {
            DelayedShowPromptCoroutine(promptState).run()
        }
    }
}
