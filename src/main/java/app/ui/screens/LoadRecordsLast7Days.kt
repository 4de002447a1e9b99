/*
 * Loads a kid's records for the last seven days once and writes them into the given state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.flow.firstOrNull

private suspend fun LoadRecordsLast7Days(
    kidIdState: State<Long?>,
    viewModel: KidViewModel,
    recordsTarget: MutableState<List<KidRecordEntity>>
) {
    // Returns without loading when no kid is selected.
    val kidId = kidIdState.value ?: return
    // firstOrNull takes only the first emission, so later changes are not followed. If the flow
    // ends empty, the target keeps its old list.
    val records = viewModel.loadRecordsLast7Days(kidId).firstOrNull()
    if (records != null) {
        recordsTarget.value = records
    }
}
