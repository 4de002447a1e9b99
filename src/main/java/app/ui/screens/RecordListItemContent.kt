/*
 * Renders one lazy-list row as a RewardCard, taking the member's name from the members list and
 * parsing the reward title and points out of the record's note.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

class RecordListItemContent(
	private val records: List<KidRecordEntity>,
	private val viewModel: KidViewModel,
	private val membersState: State<List<KidMemberEntity>>,
	private val rewardsState: State<List<KidRewardEntity>>
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		val record = records[index]
		val config = membersState.value.find { it.id == record.memberId }
		// Falls back to a fixed literal when no member has the record's memberId.
		val memberId = config?.name ?: "\u672a\u77e5"
		// The title is the text after a fixed prefix, up to an opening bracket; if a marker is
		// missing, substringAfter and substringBefore keep the whole string.
		val member = record.note.substringAfter("\ud83c\udf81 \u7533\u8bf7\u5151\u6362\uff1a").substringBefore("\uff08")
		// Points are the text between the bracket and the closing marker; anything non-numeric
		// yields 0.
		val number =
					record.note.substringAfter("\uff08").substringBefore("\u5206\uff09").toIntOrNull() ?: 0
		RewardCard(
			entity = record,
			childName = memberId,
			taskTitle = member,
			points = number,
			viewModel = viewModel,
			rewards = rewardsState.value
		)
	}
}
