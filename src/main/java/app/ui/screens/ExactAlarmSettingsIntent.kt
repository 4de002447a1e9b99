package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Opens the exact-alarm permission page (Android 12+); older versions grant it, so app details open. */
class ExactAlarmSettingsIntent(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        }
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }
}
