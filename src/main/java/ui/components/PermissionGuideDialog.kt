/*
 * Guides the user, one item at a time, through missing notification, exact-alarm and
 * battery-optimization settings. getMissingPermissions builds an ordered list of what is not yet
 * granted. The dialog polls that list every 100 ms and bumps a counter state whose change
 * recomputes the list and recomposes the dialog to show its first entry. When the list becomes
 * empty, onDismiss is called to close it.
 */
package ui.components

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.delay

/**
 * 权限引导对话框
 *
 * 职责：
 * 1. 引导用户授予必要的权限
 * 2. 监听权限状态变化（后台轮询检测）
 * 3. 自动更新 UI 显示最新权限状态
 *
 * @param context 上下文
 * @param onDismiss 关闭对话框回调
 */
@Composable
fun PermissionGuideDialog(
    context: Context,
    onDismiss: () -> Unit
) {
    // 使用触发器强制重组
    val trigger = remember { mutableStateOf(0) }

    // 后台监听权限状态（每100ms检测一次）
    LaunchedEffect(Unit) {
        // The first check waits 100 ms. Each loop pass then either dismisses once nothing is
        // missing or bumps trigger and waits again, so the status refreshes about ten times a
        // second while this effect stays in composition.
        delay(100)
        while (true) {
            // 如果权限都修满了，关闭对话框
            if (getMissingPermissions(context).isEmpty()) {
                onDismiss()
                return@LaunchedEffect
            }
            trigger.value++
            delay(100)
        }
    }

    // 动态获取缺失的权限（基于触发器更新）
    val missingPermissions = remember(trigger.value) {
        // Keyed on trigger, so system state is re-read once per poll rather than on every
        // recomposition.
        getMissingPermissions(context)
    }

    // 如果没有缺失权限，不显示对话框
    if (missingPermissions.isEmpty()) {
        // Covers a composition where everything is already granted: it dismisses and emits no
        // dialog.
        onDismiss()
        return
    }

    // 只处理第一个缺失权限（每次只引导一个）
    val permission = missingPermissions.first()

    // The list order is fixed, so on Android 13 with all three missing, granting notifications
    // moves the next poll on to the exact-alarm prompt.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = {
            Icon(
                imageVector = permission.icon,
                contentDescription = permission.title
            )
        },
        title = {
            Text(text = permission.title)
        },
        text = {
            Text(text = permission.message)
        },
        confirmButton = {
            TextButton(onClick = OpenSettingsAction(permission, context)) {
                Text(text = permission.buttonText)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("稍后再说")
            }
        }
    )
}

/**
 * 获取缺失的权限列表
 */
fun getMissingPermissions(context: Context): ArrayList<PermissionType> {
    // Entries are appended in check order (notification, exact alarm, battery), which sets the
    // order the dialog asks in. An empty result means every check passed.
    val missingPermissions = ArrayList<PermissionType>()

    // 检查通知权限 (Android 13+)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            missingPermissions.add(PermissionType.NOTIFICATION)
        }
    }

    // 检查精确闹钟权限 (Android 12+)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Only reached on Android 12 and later, so EXACT_ALARM is never reported below that level,
        // just as NOTIFICATION needs Android 13.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (!alarmManager.canScheduleExactAlarms()) {
            missingPermissions.add(PermissionType.EXACT_ALARM)
        }
    }

    // 检查电池优化
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
        missingPermissions.add(PermissionType.BATTERY_OPTIMIZATION)
    }

    return missingPermissions
}
