package app.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

/**
 * selectedDay is fixed when this is built; every input except viewModel is a shared state holder.
 */
class ShiftCalendarButtonContent(
    private val viewModel: ShiftViewModel,
    private val selectedDay: Long,
    private val holidayConflicts: MutableState<ConflictData?>,
    private val note: MutableState<String>,
    private val isSaving: MutableState<Boolean>,
    private val showEditSheet: MutableState<Boolean>,
    private val selectedGridNote: MutableState<String?>,
    private val editingRecord: MutableState<ShiftRecordEntity?>
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, c: Int) {
        // Passes the state holders, not their current values; a new SaveRecordAction is built on
        // each recomposition.
        TextButton(
            onClick = SaveRecordAction(
                viewModel, selectedDay, holidayConflicts, note, isSaving, showEditSheet, selectedGridNote, editingRecord
            ),
            content = ShiftButtonContents.saveButtonContent
        )
    }
}
