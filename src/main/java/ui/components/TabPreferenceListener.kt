/*
 * Reloads the tab list into the shared state whenever a changed preference key contains "tab" or
 * "show". Null keys and all other keys are ignored.
 */
package ui.components

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal class TabPreferenceListener(
    private val itemsState: MutableState<List<NavItem>>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key?.contains("tab") == true || key?.contains("show") == true) {
            itemsState.value = loadTabs(prefs!!)
        }
    }
}
