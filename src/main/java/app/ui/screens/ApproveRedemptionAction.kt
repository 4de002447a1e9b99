/*
 * Click handler that approves a reward redemption for one record, finding the reward by its name
 * and sending the current comment text with it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

class ApproveRedemptionAction(
    private val rewards: List<KidRewardEntity>,
    private val viewModel: KidViewModel,
    private val record: KidRecordEntity,
    private val rewardName: String,
    private val commentState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Only the first reward whose name matches is used; if none matches, nothing is approved.
        rewards.find { it.name == rewardName }?.let { reward ->
            viewModel.approveRewardRedemption(
                reward.id,
                record.id,
                commentState.value
            )
        }
    }
}
