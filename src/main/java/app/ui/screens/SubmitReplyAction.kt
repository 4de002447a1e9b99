/*
 * Posts a trimmed reply to one record when the reply text is not blank, then clears the text and
 * closes the reply box.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SubmitReplyAction(val viewModel: KidViewModel, val entity: KidRecordEntity, val replyText: MutableState<String>, val replyOpen: MutableState<Boolean>) :
    () -> Unit {
    override operator fun invoke() {
        // Blank input is ignored, so the box stays open and keeps its text.
        if (replyText.value.isNotBlank()) {
            viewModel.addReply(entity.id, replyText.value.trim())
            replyText.value = ""
            replyOpen.value = false
        }
    }
}
