/*
 * Handles the result of looking up an existing shift record for the pending times. A found record
 * becomes conflict data for the caller to resolve; otherwise the new record is saved and the
 * dialog state is cleared.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

class ShiftRecordSelectedAction(
    private val startTime: Long,
    private val endTime: Long,
    private val name: String,
    private val note: String,
    private val type: String,
    private val viewModel: ShiftViewModel,
    private val shiftId: Long,
    private val recordState: MutableState<ConflictData?>,
    private val typeState: MutableState<String>,
    private val savedState: MutableState<Boolean>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val keyState: MutableState<String?>,
    private val entityState: MutableState<ShiftRecordEntity?>,
) : (ShiftRecordEntity?) -> Unit {
    override fun invoke(entity: ShiftRecordEntity?) {
        // A non-null entity means a record already exists. The pending times, name and note go
        // into ConflictData with that entity's id, the type is kept, and savedState is raised, but
        // nothing is saved on this path.
        if (entity != null) {
            recordState.value = ConflictData(startTime, endTime, name, note, entity.id)
            typeState.value = type
            savedState.value = true
        } else {
            // With no existing record, the new one is saved directly. The dialog is then hidden
            // and the key and entity states are cleared, so the next opening starts empty.
            viewModel.saveRecord(shiftId, startTime, endTime, type, name, note)
            dialogVisibleState.value = false
            keyState.value = null
            entityState.value = null
        }
    }
}
