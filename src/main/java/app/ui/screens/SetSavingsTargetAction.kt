/*
 * Click handler that marks a reward as the savings target and then shows a short toast.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SetSavingsTargetAction(val amount: State<Long?>, val viewModel: KidViewModel, val reward: KidRewardEntity, val context: Context) : () -> Unit {
    override fun invoke() {
        // Does nothing while amount is null, and the target is set from reward.cost rather than
        // from amount.
        amount.value?.let {
            viewModel.setSavingsTarget(reward.id, reward.cost)
            Toast.makeText(context, "已设为储蓄目标！", Toast.LENGTH_SHORT).show()
        }
    }
}
