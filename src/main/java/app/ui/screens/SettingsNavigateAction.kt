package app.ui.screens

import m1.a1_2

internal object SettingsNavigateAction : (a1_2) -> Unit {
    override operator fun invoke(it: a1_2) {
        it.b("settings_tools", SettingsToolsRouteOptions)
    }
}
