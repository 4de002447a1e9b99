package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The reminder settings ("reminder_settings"): the 3-day / 1-day / same-day event reminder switches
 * that EventAlarmScheduler reads, next to the sound and vibration switches the receivers read.
 */
class PreferencesHolder(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
}
