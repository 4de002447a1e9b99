/*
 * Asks the launcher to pin the countdown widget to the home screen. When pinning is not supported,
 * it opens the home settings screen instead.
 */
package app.ui.screens

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.norrano.zltx.widget.CountdownWidget

class RequestCountdownWidgetPin(val context: Context) : () -> Unit {
    override fun invoke() {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, CountdownWidget::class.java)
        if (appWidgetManager.isRequestPinAppWidgetSupported)
            // Passing null extras and a null callback means no result about whether the widget was
            // added comes back.
            appWidgetManager.requestPinAppWidget(provider, null, null)
        else
            context.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
    }
}
