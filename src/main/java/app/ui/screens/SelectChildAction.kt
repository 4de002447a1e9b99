/*
 * Makes the given member the selected child through the view model, then hides the menu; the menu
 * closes only after the selection call returns.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMemberEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SelectChildAction(
    private val showMenuState: MutableState<Boolean>,
    private val member: KidMemberEntity,
    private val viewModel: KidViewModel
) : () -> Unit {
    override fun invoke() {
        val id = member.id
        viewModel.selectChild(id)
        showMenuState.value = false
    }
}
