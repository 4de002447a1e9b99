/*
 * Suspend job that runs the view model's return-guidance check for the first listed member, with a
 * callback that sets the visibility flag to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.viewmodel.KidViewModel

class CheckReturnGuidanceJob(
    private val viewModel: KidViewModel,
    private val membersState: State<List<KidMemberEntity>>,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // With no members, nothing is checked and the flag stays unchanged.
        if (membersState.value.isNotEmpty()) {
            viewModel.checkReturnGuidance(membersState.value.first().id, SetVisibleLambda(visibleState))
        }
    }
}
