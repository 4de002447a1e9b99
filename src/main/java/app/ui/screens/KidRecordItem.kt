/*
 * Renders one task-approval card per lazy-list index. It first resolves the record's member id and
 * task id to display names, then hands the record, both names and the view model to
 * TaskApprovalCard.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class KidRecordItem(
    private val records: List<KidRecordEntity>,
    private val viewModel: KidViewModel,
    private val membersState: State<List<KidMemberEntity>>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // The index must lie within records, because the list is read directly and an index past
        // its end throws.
        val record = records[index]
        // Linear search by id; when no member matches, the name falls back to an empty string
        // rather than null.
        val memberName = membersState.value.find { it.id == record.memberId }?.name ?: ""
        val taskName = viewModel.tasks.value.find { it.id == record.taskId }?.name ?: ""

        TaskApprovalCard(
            record = record,
            memberName = memberName,
            taskName = taskName,
            viewModel = viewModel
        )
    }
}
