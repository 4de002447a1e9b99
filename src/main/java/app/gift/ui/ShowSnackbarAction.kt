/*
 * Suspending action showing a fixed snackbar; call it from a coroutine, as it waits until the
 * snackbar is dismissed.
 */
package app.gift.ui

import androidx.compose.material3.SnackbarHostState

class ShowSnackbarAction(private val snackbarHostState: SnackbarHostState) {

     suspend operator fun invoke() {
        snackbarHostState.showSnackbar("请在礼簿详情中修改此条记录")
    }
}
