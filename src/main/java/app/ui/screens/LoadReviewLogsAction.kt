/*
 * Loads review logs for a single mistake by passing its id as a one-element list. It stores the
 * result in the state when the suspending call returns.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.data.local.KidReviewLogEntity
import com.norrano.zltx.viewmodel.KidViewModel

private suspend fun LoadReviewLogsAction(
    viewModel: KidViewModel,
    mistake: KidMistakeEntity,
    reviewLogsState: MutableState<List<KidReviewLogEntity>>
) {
    reviewLogsState.value = viewModel.getReviewLogsByMistakes(listOf(mistake.id))
}
