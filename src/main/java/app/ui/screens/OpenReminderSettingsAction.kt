/*
 * Callback that navigates to the reminder_settings route with default navigation options.
 */
package app.ui.screens

import androidx.navigation.NavController

/**
 * 跳转到提醒设置页面。
 */
class OpenReminderSettingsAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("reminder_settings")
    }
}
