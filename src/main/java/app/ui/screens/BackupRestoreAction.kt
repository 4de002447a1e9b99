package app.ui.screens

import navigation.AppNavigator
import app.util2.RouteNavigator

class BackupRestoreAction(val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Passes the fixed "backup_restore" route to RouteNavigator on each call.
        RouteNavigator.navigate(navigator, "backup_restore")
    }
}
