/*
 * Function object that, when invoked, builds the settings intent for one PermissionType, scoped to
 * this app's package, and starts it from the held context.
 */
package ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page where [permission] is granted. */
class OpenSettingsAction(
    private val permission: PermissionType,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The when covers every enum constant, so adding a PermissionType fails to compile until
        // it gets a branch here.
        val intent = when (permission) {
            PermissionType.NOTIFICATION -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            PermissionType.EXACT_ALARM -> Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
            PermissionType.BATTERY_OPTIMIZATION -> Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        }
        // NEW_TASK lets this start from a non-activity context such as the application, which
        // would otherwise throw.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
