/*
 * Click action that, once a count has loaded, records a check-in for a reward on the view model
 * and shows a short toast.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

import com.norrano.zltx.data.local.KidRewardEntity
import com.norrano.zltx.viewmodel.KidViewModel

internal class CheckInRewardAction(
    private val count: State<Long?>,
    private val viewModel: KidViewModel,
    private val reward: KidRewardEntity,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens while the count is null, and its value is not used.
        count.value?.let {
            viewModel.checkIn(0L, 0, "${reward.name}${reward.cost}", null)
            Toast.makeText(context, "已告诉爸爸妈妈了！", Toast.LENGTH_SHORT).show()
        }
    }
}
