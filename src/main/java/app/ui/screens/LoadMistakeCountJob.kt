/*
 * Suspend job that takes the first emission of the selected member's pending-mistake flow and
 * stores its size as the count.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.flow.firstOrNull

class LoadMistakeCountJob(
    private val selectedIdState: State<Long?>,
    private val viewModel: KidViewModel,
    private val countState: MutableIntState
) {
    suspend operator fun invoke() {
        val selectedId = selectedIdState.value
        // With no selection, the previous count is kept; a flow that ends without emitting gives
        // 0.
        if (selectedId != null) {
            val mistakes = viewModel.loadPendingMistakes(selectedId).firstOrNull()
            countState.intValue = mistakes?.size ?: 0
        }
    }
}
