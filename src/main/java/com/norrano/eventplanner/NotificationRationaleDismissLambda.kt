/*
 * Dismisses the notification rationale without asking for permission. It stores the same shown
 * flag as NotificationPermissionLambda, so either choice marks the rationale as seen, and then
 * hides it.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class NotificationRationaleDismissLambda(
    private val activity: MainActivity,
    private val shownState: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.getSharedPreferences("notification_rationale", 0)
            .edit()
            .putBoolean("shown", true)
            .apply()
        shownState.value = false
    }
}
