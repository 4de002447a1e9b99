/*
 * A Function0 wrapper that can be passed as a click callback. It puts this app's package name into
 * the settings intent and starts it from the stored context.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens this app's notification settings page. */
class NotificationSettingsIntent(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
