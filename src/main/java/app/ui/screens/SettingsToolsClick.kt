/*
 * Click handler that navigates to the settings tools route.
 */
package app.ui.screens

import androidx.navigation.NavController

class SettingsToolsClick(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate("settings_tools")
    }
}
