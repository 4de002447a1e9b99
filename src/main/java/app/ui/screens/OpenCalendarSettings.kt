package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

class OpenCalendarSettings(val f: n_2) : () -> Unit {
    /**
     * Navigates to the "calendar_settings" route through the held f.
     */
    override fun invoke() { RouteNavigator.navigate(f, "calendar_settings") }
}
