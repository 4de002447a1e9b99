/*
 * Saves the pending conflict's record through ShiftViewModel, taking the note from noteEdit. It
 * then closes both dialogs and clears all pending state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

/**
 * Call this only while pendingConflict holds a value; the !! read throws otherwise, before
 * anything is saved or reset.
 */
internal fun saveRecordAction(
    shiftViewModel: ShiftViewModel,
    scheduleId: Long,
    pendingConflict: MutableState<ConflictData?>,
    noteEdit: MutableState<String>,
    showNoteDialog: MutableState<Boolean>,
    showConflictDialog: MutableState<Boolean>,
    conflictMessage: MutableState<String?>,
    pendingRecord: MutableState<ShiftRecordEntity?>
): () -> Unit = {
    val conflict = pendingConflict.value!!
    shiftViewModel.saveRecord(
        scheduleId, conflict.memberId, conflict.shiftId,
        noteEdit.value, conflict.swapWithName, conflict.note, conflict.existingRecordId,
    )
    showNoteDialog.value = false
    pendingConflict.value = null
    showConflictDialog.value = false
    conflictMessage.value = null
    pendingRecord.value = null
}
