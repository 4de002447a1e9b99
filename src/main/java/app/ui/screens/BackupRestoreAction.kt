package app.ui.screens

import androidx.navigation.NavController

class BackupRestoreAction(val navigator: NavController) : () -> Unit {
    override fun invoke() {
        // Passes the fixed "backup_restore" route to RouteNavigator on each call.
        navigator.navigate("backup_restore")
    }
}
