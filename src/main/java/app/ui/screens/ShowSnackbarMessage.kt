/*
 * A suspending callback that shows a snackbar whose text is the message id's decimal digits. It
 * suspends until that snackbar is dismissed.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class ShowSnackbarMessage(
    private val snackbarHostState: SnackbarHostState,
    private val messageId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message = "" + messageId + "")
    }
}
