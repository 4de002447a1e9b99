package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GroupWithInfo
import com.norrano.zltx.viewmodel.ShiftViewModel

/**
 * Deletes the group held in groupState. Invoking it while the state is null throws at the !!
 * check.
 */
class DeleteGroupAction2(val viewModel: ShiftViewModel, val groupState: MutableState<GroupWithInfo?>) : Function0<Unit> {
    override fun invoke() {
        // Clears the pending group once the deletion has finished
        viewModel.deleteGroup(groupState.value!!.group, { groupState.value = null })
    }
}
