/*
 * Suspends until the fixed prompt snackbar is dismissed or times out.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarMessageEffect(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("请先添加同事和班次定义")
}
