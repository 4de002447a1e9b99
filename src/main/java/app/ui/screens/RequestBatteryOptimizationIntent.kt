/*
 * Opens the system prompt that asks to exempt this app from battery optimizations, targeting it
 * with a "package:" URI built from the context's package name.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class RequestBatteryOptimizationIntent(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }
}
