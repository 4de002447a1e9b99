/*
 * Builds the inner content for a card that offers a JSON export of all data: a header row with
 * icon and title, a description, and a full-width button. The button's click handler comes from
 * CreateBackupAction using the given launcher and backup manager. The shared busy flag disables
 * the button and is also passed to DownloadButtonContent for the button's inner content.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.ManagedActivityResultLauncher
import com.norrano.zltx.util.BackupManager
import androidx.compose.material3.Card

/**
 * Returns a ColumnScope lambda instead of drawing directly, which matches the content slot of the
 * imported Material3 Card; the inner Column adds 20 dp of padding.
 */
@Composable
internal fun BackupCard(
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    backupManager: BackupManager,
    busy: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is decorative: its contentDescription is null, so accessibility services
            // skip it and rely on the title.
            Icon(
                imageVector = Icons.Filled.Backup,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "备份数据",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The on-container colour at 80% alpha dims the description below the bold title.
        Text(
            text = "将当前所有数据（事件、习惯、打卡、心情、待办）导出为 JSON 文件。",
            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // While busy is true the button is disabled, so no second export can start here;
        // DownloadButtonContent's lambda is run with the button's RowScope as receiver.
        Button(
            onClick = CreateBackupAction(launcher, backupManager),
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy.value,
            content = { DownloadButtonContent(busy)(this) }
        )
    }
}
