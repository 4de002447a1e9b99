/*
 * Deletes the selected shift record, then closes the integrate sheet and clears both its script
 * text and the selection.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.ShiftRecordEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

class DeleteShiftRecordAction(
    private val viewModel: ShiftViewModel,
    val selectedRecord: MutableState<ShiftRecordEntity?>,
    private val showIntegrateSheet: MutableState<Boolean>,
    private val integrateScriptText: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
    // Throws if nothing is selected, before any state is reset.
    viewModel.deleteRecord(selectedRecord.value!!)
    showIntegrateSheet.value = false
    integrateScriptText.value = null
    selectedRecord.value = null
}

}
