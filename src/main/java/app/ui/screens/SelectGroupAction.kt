/*
 * Action that makes the captured GroupWithInfo the current selection by storing it in
 * selectedGroup.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.GroupWithInfo

class SelectGroupAction(
    private val selectedGroup: MutableState<GroupWithInfo?>,
    private val group: GroupWithInfo
) : () -> Unit {
    override fun invoke() {
        selectedGroup.value = group
    }
}
