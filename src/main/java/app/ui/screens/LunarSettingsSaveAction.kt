/*
 * Saves the lunar reminder settings with three preference edits, then updates all countdown
 * widgets and reschedules the lunar reminder alarm, and finally clears the saving flag once those
 * calls return.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norrano.zltx.notification.LunarReminderAlarmReceiver
import com.norrano.zltx.widget.CountdownWidget
import settings.ReminderPreferences

class LunarSettingsSaveAction(
    private val preferences: ReminderPreferences,
    private val context: Context,
    private val saving: MutableState<Boolean>
) : (Boolean, String, Set<String>) -> Unit {
    override fun invoke(enabled: Boolean, time: String, days: Set<String>) {
        preferences.preferences.edit().putBoolean("lunar_enabled", enabled).apply()
        preferences.preferences.edit().putString("lunar_time", time).apply()
        // Advance days are stored as one comma-joined string; for example, the set {"1","3"}
        // becomes "1,3", in the set's iteration order.
        preferences.preferences.edit().putString("lunar_advance_days", days.joinToString(",")).apply()
        CountdownWidget.WidgetUpdater.updateAll(context)
        LunarReminderAlarmReceiver.schedule(context)
        saving.value = false
    }
}
