package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The reminder settings ("reminder_settings"): the 3-day / 1-day / same-day event reminder switches
 * that EventAlarmScheduler reads, next to the sound and vibration flags the receivers read (no switch
 * of the app writes those, so they keep their default, on).
 */
class PreferencesHolder(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
}
