/*
 * Builds reply threads for records and stores them in threadsState as pairs of a title and a list
 * of (speaker, text, timestamp) triples. It works from the current records, tasks and members and
 * fetches each record's replies from the view model. Records with no replies are dropped.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidTaskEntity
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.flow.firstOrNull

private class RecordThreadBuilder(
    private val viewModel: KidViewModel,
    private val visibleState: MutableState<Boolean>,
    private val recordIdState: State<Long?>,
    private val recordsState: MutableState<List<KidRecordEntity>>,
    private val tasksState: State<List<KidTaskEntity>>,
    private val membersState: State<List<KidMemberEntity>>,
    private val threadsState: MutableState<List<Pair<String, List<Triple<String, String, Long>>>>>,
) {
    suspend operator fun invoke() {
        // While hidden, nothing runs, not even marking replies read, and threadsState keeps its
        // old value.
        if (!visibleState.value) return
        recordIdState.value?.let { viewModel.markAllRepliesAsRead(it) }
        threadsState.value = recordsState.value.toList().mapNotNull { record ->
            val replies = viewModel.getRepliesByRecord(record.id).firstOrNull().orEmpty()
            if (replies.isEmpty()) return@mapNotNull null
            // A 💌 note on taskId 0 gets the message title; otherwise the matching task's name is
            // used, with a fixed fallback when no task has that id.
            val taskName = if (record.taskId == 0L && record.note.contains("💌"))
                "💌 给家人的留言"
            else
                tasksState.value.find { it.id == record.taskId }?.name ?: "打卡记录"
            val content = when {
                // 💌 is checked first, so a note with both markers follows this rule;
                // substringAfter returns the whole note if the colon is absent.
                record.note.contains("💌") -> record.note.substringAfter("：")
                record.note.contains("🎁") -> record.note.substringAfter("🎁 ")
                record.note.isNotBlank() -> record.note
                else -> ""
            }
            val thread = buildList {
                // The record's own entry is added only when its text isn't blank, so a thread can
                // hold replies alone.
                if (content.isNotBlank()) {
                    add(Triple("🧒 我", content, record.createdAt))
                }
                replies.forEach { reply ->
                    val member = membersState.value.find { it.id == reply.fromId }
                    // A non-blank roleLabel is preferred, then the member's name, then a fixed
                    // default when no member matches fromId.
                    val name = member?.roleLabel?.takeIf(String::isNotBlank) ?: member?.name ?: "家长"
                    add(Triple("💬 $name", reply.content, reply.createdAt))
                }
            }
            taskName to thread
        }
    }
}
