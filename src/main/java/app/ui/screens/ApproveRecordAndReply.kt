/*
 * Approves the record by calling approveRecord with 2. If reply text or a role is set, it then
 * posts a reply prefixed with the admin's role label. It always ends by hiding the reply box and
 * clearing the shared reply states.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class ApproveRecordAndReply(
    private val viewModel: KidViewModel,
    private val record: KidRecordEntity,
    private val replyText: MutableState<String>,
    private val members: State<List<KidMemberEntity>>,
    private val replyRole: MutableState<String>,
    private val replyVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.approveRecord(record.id, 2)
        val reply = replyText.value
        if (reply.isNotBlank() || replyRole.value.isNotBlank()) {
            // Uses the first admin's non-blank roleLabel, otherwise an empty prefix, so with no
            // admin a reply "ok" becomes "：ok".
            val adminName = members.value.firstOrNull { it.isAdmin }?.roleLabel?.takeIf { it.isNotBlank() } ?: ""
            val roleLabel = replyRole.value
            // The role stands in only for empty text; when both are set, the text wins.
            val finalReply = if (reply == "" && roleLabel.isNotBlank()) {
                "$adminName：$roleLabel"
            } else {
                "$adminName：$reply"
            }
            viewModel.addReply(record.id, finalReply)
        }
        replyVisible.value = false
        replyText.value = ""
        replyRole.value = ""
    }
}
