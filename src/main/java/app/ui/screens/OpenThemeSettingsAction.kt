/*
 * Click action that sends the given controller to the "theme_settings" route.
 */
package app.ui.screens

import androidx.navigation.NavController

internal class OpenThemeSettingsAction(
    private val navigator: NavController
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate("theme_settings")
    }
}
