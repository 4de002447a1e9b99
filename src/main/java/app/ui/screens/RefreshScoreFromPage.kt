/*
 * Refreshes the view model's score for the current date value, or does nothing when it is null.
 */
package app.ui.screens

import androidx.compose.runtime.State
import com.norrano.zltx.viewmodel.KidViewModel

private suspend fun RefreshScoreFromPage(
    dateState: State<Long?>,
    viewModel: KidViewModel
) {
    dateState.value?.let { viewModel.refreshScoreFromPage(it) }
}
