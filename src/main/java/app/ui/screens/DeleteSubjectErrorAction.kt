/*
 * Click handler that asks the view model to delete one error type from a kid's subject, then drops
 * the matching entries from the shared list state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.viewmodel.KidViewModel

/** 과목별 오답유형 목록에서 한 항목 삭제. */
class DeleteSubjectErrorAction(
    private val viewModel: KidViewModel,
    private val kidId: Long,
    private val subject: String,
    private val errorType: String,
    private val subjectsState: MutableState<List<KidSubjectConfigEntity>>
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteSubjectErrorType(kidId, subject, errorType)
        subjectErrorTypes
        // Every entry matching both subject and error type is removed, and a new list is assigned
        // even when nothing matches.
        subjectsState.value = subjectsState.value.filterNot { it.subject == subject && it.errorType == errorType }
    }
}
