/*
 * Fixed set of three permissions, each with its icon, title, explanation and button label.
 * OpenSettingsAction maps each constant to the settings screen where it is granted.
 */
package ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.BatteryAlert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** A permission the reminders need, with the texts PermissionGuideDialog shows for it. */
enum class PermissionType(
    val icon: ImageVector,
    val title: String,
    val message: String,
    val buttonText: String,
) {
    NOTIFICATION(Icons.Default.Notifications, "开启通知", "开启通知后，事件和待办的提醒才能按时送达。", "去开启"),
    EXACT_ALARM(Icons.Default.Alarm, "允许精确闹钟", "允许精确闹钟后，提醒会在设定的时间准时响起。", "去设置"),
    BATTERY_OPTIMIZATION(Icons.Default.BatteryAlert, "关闭电池优化", "关闭电池优化后，应用在后台时提醒也不会被系统拦截。", "去设置"),
}
