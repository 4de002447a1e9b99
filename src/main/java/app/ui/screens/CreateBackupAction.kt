/*
 * Starts a backup export by passing a timestamped file name to a launcher that takes a String and
 * returns an optional Uri.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.norrano.zltx.util.BackupManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateBackupAction(
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val backupManager: BackupManager,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // The name is zltx_backup_, then the current local time as yyyyMMdd_HHmmss, then .json, so
        // backups made in different seconds get different names.
        backupManager.javaClass.let {
            "zltx_backup_" + SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.CHINA
            ).format(Date()) + ".json"
        }
            .apply { launcher.launch(this) }
        return Unit
    }
}
