/*
 * Turns a permission check result into a prompt: nothing for Allowed, a login prompt for NeedLogin
 * and an upgrade prompt for NeedVip. One branch picks the title, message, button label and confirm
 * action, then a Material3 AlertDialog shows them. The Boolean result tells the caller whether a
 * dialog was composed. Because it is composable, the dialog shows only while the caller keeps
 * calling it, and closing it is left to the caller through onDismiss.
 */
package ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norrano.zltx.model.PermissionGateResult

/**
 * 权限拦截弹窗
 * 未登录/VIP不足时弹出，返回是否显示了弹窗
 */
@Composable
fun PermissionGateResult.showGateDialog(
    onDismiss: () -> Unit,
    onLogin: (() -> Unit)?,
    onUpgrade: (() -> Unit)?,
): Boolean {
    // Allowed composes nothing and reports false.
    if (this is PermissionGateResult.Allowed) return false

    val title: String
    val message: String
    val confirmLabel: String
    val onConfirm: () -> Unit

    // Allowed is listed again so that every path either returns or assigns all four vals before
    // the dialog is built.
    when (this) {
        is PermissionGateResult.Allowed -> return false
        is PermissionGateResult.NeedLogin -> {
            title = "🔒 需要先登录"
            message = "登录后才能使用「${feature.desc}」功能，\n数据同步不丢失。"
            confirmLabel = "去登录"
            // Keyed on onLogin, so the same lambda is kept until the callback changes. A null
            // onLogin makes confirm do nothing and leaves the dialog open.
            onConfirm = remember(onLogin) { { onLogin?.invoke() } }
        }
        is PermissionGateResult.NeedVip -> {
            title = "👑 升级VIP可用"
            message = "开通VIP后可使用「${feature.desc}」功能，\n解锁全部权限。"
            confirmLabel = "去开通"
            onConfirm = remember(onUpgrade) { { onUpgrade?.invoke() } }
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(title, style = MaterialTheme.typography.titleMedium)
        },
        text = {
            Text(
                message,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                Text(confirmLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        }
    )

    // True only on the path that composed the dialog.
    return true
}
