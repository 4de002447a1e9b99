package app.ui.screens

import app.util2.RouteNavigator
import navigation.AppNavController

/**
 * 跳转到提醒设置页面。
 */
private class OpenReminderSettingsAction(
    private val navigator: AppNavController
) : () -> Unit {
    override fun invoke() {
        // This route string must match the one registered for reminder settings.
        RouteNavigator.navigate(navigator, "reminder_settings")
    }
}
