/*
 * Click action that shows a snackbar from a coroutine in the given scope.
 */
package app.gift.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSnackbarAction2(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click does not block. Cancelling the scope also cancels
        // the snackbar call.
        scope.launch { ShowSnackbarAction(snackbarHostState)() }
    }
}
