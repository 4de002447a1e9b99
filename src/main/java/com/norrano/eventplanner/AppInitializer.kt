/*
 * Runnable that initializes ChineseDays with the application context, then stores the private
 * route_frequency_prefs SharedPreferences in PreferencesHolder.
 */
package com.norrano.eventplanner

import android.content.Context
import app.util2.ChineseDays
import app.util2.PreferencesHolder

class AppInitializer(private val application: DateCountdownApplication) : Runnable {
    override fun run() {
        // Any Throwable is swallowed silently; if ChineseDays.init throws, the preferences are
        // never assigned.
        try {
            ChineseDays.init(application.applicationContext)
            PreferencesHolder.preferences =
                application.getSharedPreferences(
                    "route_frequency_prefs",
                    Context.MODE_PRIVATE,
                )
        } catch (_: Throwable) {
        }
    }
}
