/*
 * Builds the reminder permission section. It checks once which of notifications, exact alarms and
 * the battery-optimization exemption are missing, and shows a warning line if any are. It always
 * offers three buttons, each built from the context.
 */
package app.ui.screens

import android.app.AlarmManager
import android.os.Build
import android.os.PowerManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.PermissionType
import androidx.core.app.NotificationManagerCompat

/** 权限管理区域 / Permission management section content */
internal class SettingsPermissionsContent(private val context: android.content.Context) {
    /** 渲染权限管理区域 / Renders the permission management section */
    @Composable
    operator fun ColumnScope.invoke() {
        // remember has no keys, so the list is built once on entering composition and is not
        // rechecked on recomposition.
        val missingPermissions: List<PermissionType> = remember {
            buildList {
                // Notifications are checked only from API 33 and exact alarms only from API 31;
                // the battery check runs on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        add(PermissionType.NOTIFICATION)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val am = context.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
                    if (!am.canScheduleExactAlarms()) add(PermissionType.EXACT_ALARM)
                }
                val pm = context.getSystemService(android.content.Context.POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(context.packageName)) {
                    add(PermissionType.BATTERY_OPTIMIZATION)
                }
            }
        }
        // Only the warning depends on the list; the buttons below appear whether or not anything
        // is missing.
        if (missingPermissions.isNotEmpty()) {
            Text("以下权限可能影响提醒功能", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }

        // Each onClick is an object built from the context rather than a lambda.
        TextButton(onClick = NotificationSettingsIntent(context), modifier = Modifier.fillMaxWidth(), content = { Text("通知权限设置") })
        Divider()
        TextButton(onClick = RequestBatteryOptimizationIntent(context), modifier = Modifier.fillMaxWidth(), content = { Text("忽略电池优化") })
        Divider()
        TextButton(onClick = ExactAlarmSettingsIntent(context), modifier = Modifier.fillMaxWidth(), content = { Text("精确闹钟权限") })
    }
}
