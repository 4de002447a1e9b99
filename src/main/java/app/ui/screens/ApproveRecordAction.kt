/*
 * Returns a handler that approves the record with the value 2, posts any non-blank reply text, and
 * then closes the reply box.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

internal fun ApproveRecordAction(
    viewModel: KidViewModel,
    record: KidRecordEntity,
    submitting: MutableState<Boolean>,
    replyText: MutableState<String>,
    replyOpen: MutableState<Boolean>
): () -> Unit = {
    if (!submitting.value) {
        // Set first so repeat taps do nothing; this handler never clears it.
        submitting.value = true
        viewModel.approveRecord(record.id, 2)
        if (replyText.value.isNotBlank()) {
            viewModel.addReply(record.id, replyText.value)
        }
        replyOpen.value = false
    }
}
