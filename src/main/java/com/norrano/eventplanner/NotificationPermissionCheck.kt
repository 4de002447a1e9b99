/*
 * Sets one of two flags: rationaleShown when a notification rationale is still needed, otherwise
 * permissionChecked after a half-second delay.
 */
package com.norrano.eventplanner

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.delay

internal suspend fun NotificationPermissionCheck(
    activity: MainActivity,
    rationaleShown: MutableState<Boolean>,
    permissionChecked: MutableState<Boolean>
) {
    // Notification runtime permission exists only from API 33, so older devices, or ones with
    // notifications already enabled, skip straight to the delay.
    if (Build.VERSION.SDK_INT >= 33 &&
        !NotificationManagerCompat.from(activity).areNotificationsEnabled()
    ) {
        val prefs = activity.getSharedPreferences("notification_rationale", Context.MODE_PRIVATE)
        // With nothing stored, shown defaults to false, so the rationale is requested.
        if (!prefs.getBoolean("shown", false)) {
            // Returning here leaves permissionChecked unset.
            rationaleShown.value = true
            return
        }
    }
    delay(500)
    permissionChecked.value = true
}
