/*
 * Composable that draws a TextButton whose click runs NotificationPermissionLambda, built from the
 * activity, the coroutine scope and the dialog and alert flags.
 */
package com.norrano.eventplanner

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class MainButtonContent(
    val activity: MainActivity,
    val scope: CoroutineScope,
    val showDialog: MutableState<Boolean>,
    val showAlert: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // A new handler object is built on each recomposition, and the flags are shared with the
        // caller through the same MutableState references.
        TextButton(
            onClick = NotificationPermissionLambda(activity, scope, showDialog, showAlert)
        ) {
        }
    }
}
