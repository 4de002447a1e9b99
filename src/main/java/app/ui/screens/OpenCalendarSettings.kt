package app.ui.screens

import androidx.navigation.NavController

class OpenCalendarSettings(val f: NavController) : () -> Unit {
    /**
     * Navigates to the "calendar_settings" route through the held f.
     */
    override fun invoke() { f.navigate("calendar_settings") }
}
