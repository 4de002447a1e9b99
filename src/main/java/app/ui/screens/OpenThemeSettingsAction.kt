package app.ui.screens

import navigation.NavController
import app.util2.RouteNavigator

internal class OpenThemeSettingsAction(
    private val navigator: NavController
) : Function0<Unit> {
    override fun invoke() {
        RouteNavigator.navigateTo(navigator, "theme_settings")
    }
}
