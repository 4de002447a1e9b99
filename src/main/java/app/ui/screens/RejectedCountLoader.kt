package app.ui.screens

import androidx.compose.runtime.MutableIntState
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel
import e4.k0_2

class RejectedCountLoader(
	private val viewModel: KidViewModel,
	private val record: KidRecordEntity,
	private val rejectedCount: MutableIntState
): suspend (k0_2) -> Unit {
	override suspend fun invoke(scope: k0_2) {
		// The count arrives through the callback, which writes it into rejectedCount.
		viewModel.getRejectedCount(record.memberId, record.taskId) { count ->
			rejectedCount.intValue = count
		}
	}
}
