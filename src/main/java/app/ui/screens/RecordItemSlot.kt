/*
 * Holds the arguments for one RewardCard and draws it when invoked, so a record item can be passed
 * as a composable lambda before rendering.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

class RecordItemSlot(
    val entity: KidRecordEntity,
    val title: String,
    val subtitle: String,
    val count: Int,
    val viewModel: KidViewModel,
    val rewards: List<KidRewardEntity>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = RewardCard(entity, title, subtitle, count, viewModel, rewards)
}
