/*
 * Click callback that rejects one record with a given reason through the view model, then sets the
 * shared flag to false so the dialog closes.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class RejectRecordAction2(
    private val viewModel: KidViewModel,
    private val record: KidRecordEntity,
    private val reason: String,
    private val showDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.rejectRecordWithReason(
            recordId = record.id,
            reason = reason
        )
        showDialog.value = false
    }
}
