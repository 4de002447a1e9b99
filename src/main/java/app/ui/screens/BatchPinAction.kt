/*
 * Pins or unpins all selected mood records in one call to the view model.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Handles batch pin operation for mood records
 */
class BatchPinAction(
    private val viewModel: MainViewModel,
    private val pinned: Boolean,
    private val selectedIds: MutableState<Set<Long>>,
) : () -> Unit {
    override fun invoke() {
        // The flag is inverted, so a pinned selection gets unpinned, and the set is read when
        // clicked.
        viewModel.batchPinMoodRecords(selectedIds.value, !pinned)
    }
}
