/*
 * Renders a save text button for the selected shift day; its click runs the action that
 * saveRecordAction builds from the view model, the day and the edit sheet's state holders.
 */
package app.ui.screens

import androidx.compose.material3.Text

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

/**
 * selectedDay is a plain Long fixed at construction; the other arguments besides the view model
 * are MutableState holders kept by reference.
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
) {
    @Composable
    operator fun invoke() {
        // Passes the state holders, not their current values; a new save action is built on
        // each recomposition.
        TextButton(
            onClick = saveRecordAction(
                viewModel, selectedDay, holidayConflicts, note, isSaving, showEditSheet, selectedGridNote, editingRecord
            ),
            content = { Text("保存") }
        )
    }
}
