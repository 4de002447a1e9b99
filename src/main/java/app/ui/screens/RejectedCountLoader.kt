/*
 * Suspend block that asks the view model how often this record's member and task were rejected,
 * then stores the count from the callback in the shared int state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.CoroutineScope

class RejectedCountLoader(
	private val viewModel: KidViewModel,
	private val record: KidRecordEntity,
	private val rejectedCount: MutableIntState
): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.getRejectedCount(record.memberId, record.taskId) { count ->
			rejectedCount.intValue = count
		}
	}
}
