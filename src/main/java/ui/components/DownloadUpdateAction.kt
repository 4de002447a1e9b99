/*
 * Downloads an update APK from the link in a VersionResponse. It first queues the download with
 * the system DownloadManager, falls back to a view intent for the same link if that throws, and
 * shows a toast if the intent also fails. It then closes the dialog unless the update is forced.
 */
package ui.components

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.norrano.zltx.data.remote.VersionResponse

class DownloadUpdateAction(
    private val context: Context,
    private val version: VersionResponse,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val url = version.apkUrl
        val versionName = version.versionName
        // A blank link skips every download attempt but still reaches the dismiss step below.
        if (url.isNotBlank()) {
            val fileName = url.substringAfterLast("/")
            try {
                val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The saved name comes from versionName, so version 1.2.0 is saved as
                // zltx_update_1.2.0.apk in the public Downloads folder; the notification stays
                // after completion.
                val request = DownloadManager.Request(Uri.parse(url))
                    .setTitle("道叔日记 $versionName")
                    .setDescription("正在下载更新...")
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                    )
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "zltx_update_$versionName.apk")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                dm.enqueue(request)
            } catch (e: Exception) {
                // Fall back to opening the download link in another app
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        // Needed because the context is not known to be an Activity, and starting
                        // an activity from a non-Activity context without this flag throws.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e1: Exception) {
                    // Last fallback: neither the download service nor another app could take the
                    // link.
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_LONG).show()
                }
            }
        }
        // A forced update keeps the dialog open, so the user can only update.
        if (!version.isForce) onDismiss()
    }
}
