/*
 * Deletes the given reward by its id through the view model, then clears the selected-reward state
 * so the deleted reward is no longer held as selected.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

class DeleteRewardAction(
    private val viewModel: KidViewModel,
    private val reward: KidRewardEntity,
    private val selectedRewardState: MutableState<KidRewardEntity?>
) : () -> Unit {
    override fun invoke() {
        val id = reward.id
        viewModel.deleteReward(id)
        val nullState: MutableState<KidRewardEntity?> = selectedRewardState
        // This clear runs after the delete call and writes to the same state object that was
        // passed in.
        nullState.value = null
    }
}
