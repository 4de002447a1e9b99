/*
 * Shows one fixed snackbar message, suspending until the snackbar is dismissed.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState

private suspend fun LockedHabitSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "此胶囊尚未到开启日期，到期自动解锁"
    )
}
