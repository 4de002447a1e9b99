package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The lunar reminder settings ("lunar_reminder_settings"): on/off, the time of day and the days
 * before the 1st and 15th to remind on.
 */
class ReminderPreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("lunar_reminder_settings", Context.MODE_PRIVATE)

    /** The stored days before ("0" is the day itself), saved as one comma-joined string. */
    fun advanceDays(): Set<String> =
        (preferences.getString("lunar_advance_days", "0") ?: "0").split(",").filter { it.isNotBlank() }.toSet()
}
