/*
 * Invoking it sends the controller to the "backup_restore" route via navigateWithFrequency, with
 * empty options.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

class BackupRestoreAction(val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithFrequency("backup_restore") {}
    }
}
