package app.ui.screens

import androidx.navigation.NavController

class OpenCalendarSettings(val navController: NavController) : () -> Unit {
    /**
     * Navigates to the "calendar_settings" route through the held navController.
     */
    override fun invoke() { navController.navigate("calendar_settings") }
}
