package app.ui.screens

import app.util2.RouteNavigator
import m1.n_2

/**
 * Opens the "settings_tools" route on each click.
 */
class SettingsToolsClick(private val navigator: n_2) : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate(navigator, "settings_tools")
    }
}
