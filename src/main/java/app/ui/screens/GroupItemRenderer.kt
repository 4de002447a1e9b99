package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.viewmodel.GroupWithInfo
import m1.n_2

/**
 * 功能：渲染群组列表项卡片。
 *
 * 语义：绑定点击动作并展示群组信息。
 */
class GroupItemRenderer(
    val groups: List<GroupWithInfo>,
    val navigator: n_2,
    val selectedGroupState: MutableState<GroupWithInfo?>
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * 渲染单个群组卡片并绑定跳转逻辑。
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within groups, or the list lookup throws.
        val group = groups[index]
        val onGroupClick = NavigateToGroupAction(navigator, group)
        // Keyed on group so the select callback follows the item; the navigate action is rebuilt
        // each recomposition.
        val onGroupSelect = remember(group) { SelectGroupAction(selectedGroupState, group) }
        GroupCard(group, onGroupClick = onGroupClick, onGroupSelect = onGroupSelect)
    }
}
