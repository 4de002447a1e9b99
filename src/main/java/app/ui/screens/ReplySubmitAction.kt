/*
 * Submits a trimmed reply to a record and marks the record read, then resets the reply text and
 * hides the input.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class ReplySubmitAction(
    private val viewModel: KidViewModel,
    private val record: KidRecordEntity,
    private val replyState: MutableState<String>,
    private val showInputState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Blank or whitespace-only text does nothing and leaves the input open.
        if (replyState.value.isNotBlank()) {
            viewModel.addReply(record.id, replyState.value.trim())
            viewModel.markRecordRead(record.id)
            replyState.value = ""
            showInputState.value = false
        }
    }
}
