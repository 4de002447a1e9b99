/*
 * Undoes a SharedPreferences listener registration when a Compose DisposableEffect leaves
 * composition. dispose unregisters the stored listener from the stored prefs, so both must be the
 * instances used at registration.
 */
package ui.components;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectResult;

public final class PreferenceListenerEffect implements DisposableEffectResult {
    public final SharedPreferences prefs;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceListenerEffect(SharedPreferences prefs, TabPreferenceListener listener) {
        this.prefs = prefs;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
