/*
 * Builds the bottom navigation bar from the "app_settings" preferences. loadTabs maps up to four
 * configurable slot routes through routeToTab and always appends NavItem.MyItem.ITEM last.
 * BottomNavBar keeps that list in remembered state and reloads it from a preference listener that
 * lives while the bar is composed. It draws one item per tab and reports taps with the tab's
 * route.
 */
package ui.components

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.ArrayList

/**
 * Maps the route strings stored in the slot preferences to tab items; a stored route missing here
 * produces no tab.
 */
val routeToTab = mapOf(
    "home" to NavItem.HomeItem.ITEM,
    "checkin" to NavItem.CheckinItem.ITEM,
    "todo" to NavItem.TodoItem.ITEM,
    "calendar" to NavItem.CalendarItem.ITEM,
    "shift_home" to NavItem.ShiftHomeItem.ITEM,
    "capsule_home" to NavItem.CapsuleHomeItem.ITEM,
    "gift_home" to NavItem.GiftHomeItem.ITEM,
    "mood_record" to NavItem.MoodRecordItem.ITEM,
    "data_analysis" to NavItem.DataAnalysisItem.ITEM,
    "reminder_settings" to NavItem.ReminderSettingsItem.ITEM,
    "kid_home" to NavItem.KidHomeItem.ITEM
)

@Composable
fun BottomNavBar(currentRoute: String, onItemSelected: (String) -> Unit) {
    val prefs = LocalContext.current.applicationContext
        .getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    // Loaded once on first composition; later changes arrive only through the listener below.
    val tabs = remember { mutableStateOf<List<NavItem>>(loadTabs(prefs)) }

    // Rebuild the tab list whenever the tab settings change
    DisposableEffect(Unit) {
        // Reloads on any change in the preference file, since the changed key is ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPrefs, _ ->
            tabs.value = loadTabs(sharedPrefs)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    NavigationBar(
        modifier = Modifier.height(60.dp),
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // A null ripple configuration turns off the press ripple for every item.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            tabs.value.forEach { item ->
                val selected = currentRoute == item.route
                NavigationBarItem(
                    selected = selected,
                    onClick = SelectRouteAction(onItemSelected, item),
                    icon = { navTabIcon(selected, item) }
                )
            }
        }
    }
}

fun loadTabs(prefs: SharedPreferences): ArrayList<NavItem> {
    val items = ArrayList<NavItem>()
    val routeMap = routeToTab

    if (prefs.getBoolean("showCountdownTab", true)) {
        // The elvis fallback only matters for a stored null; an absent key already returns the
        // default.
        val route = prefs.getString("tab1Route", "home") ?: "home"
        routeMap[route]?.let { items.add(it) }
    }

    if (prefs.getBoolean("showCheckInTab", true)) {
        val route = prefs.getString("tab2Route", "checkin") ?: "checkin"
        routeMap[route]?.let { items.add(it) }
    }

    if (prefs.getBoolean("showTodoTab", true)) {
        val route = prefs.getString("tab3Route", "todo") ?: "todo"
        routeMap[route]?.let { items.add(it) }
    }

    if (prefs.getBoolean("showCalendarTab", true)) {
        val route = prefs.getString("tab4Route", "calendar") ?: "calendar"
        routeMap[route]?.let { items.add(it) }
    }

    // Appended unconditionally, so the list is never empty even when every slot is hidden.
    items.add(NavItem.MyItem.ITEM)
    return items
}
