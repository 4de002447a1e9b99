/*
 * Shows a new-version dialog built from a VersionResponse. The confirm button runs
 * DownloadUpdateAction. When isForce is set, every way to close the dialog is removed: outside
 * taps and back presses are ignored, the postpone button is not composed, and the download action
 * leaves the dialog open.
 */
package ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.remote.VersionResponse

@Composable
fun UpdateDialog(version: VersionResponse, onDismiss: () -> Unit) {
    // This context goes to the download action, which needs it for the download service, for
    // starting an activity and for toasts.
    val context = LocalContext.current
    AlertDialog(
        // A forced update cannot be dismissed
        onDismissRequest = { if (!version.isForce) onDismiss() },
        confirmButton = {
            Button(onClick = DownloadUpdateAction(context, version, onDismiss), content = { Text("立即更新") })
        },
        dismissButton = {
            if (!version.isForce) {
                // Composed only for optional updates, so this is the user's only button for
                // putting the update off.
                TextButton(onClick = onDismiss, content = { Text("稍后再说") })
            }
        },
        title = { Text("发现新版本") },
        text = {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // A forced marker is added after the version name only when isForce is true.
                Text(
                    text = "版本 ${version.versionName}" + if (version.isForce) "（强制更新）" else "",
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The heading and notes are left out when the description is empty. The
                // surrounding Column scrolls, so long notes stay inside the dialog.
                if (version.updateDesc.isNotEmpty()) {
                    Text(text = "更新内容：", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = version.updateDesc,
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    )
}
