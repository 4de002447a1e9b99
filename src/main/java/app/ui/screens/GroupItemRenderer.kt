/*
 * Renders the group at one list position as a card. It wires an action that opens the group's
 * detail through the navigator and an action tied to a shared selection state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.viewmodel.GroupWithInfo
import androidx.navigation.NavController
import app.ui.screens.GroupItemRenderer

/**
 * 功能：渲染群组列表项卡片。
 *
 * 语义：绑定点击动作并展示群组信息。
 */
@Composable
fun LazyItemScope.GroupItemRenderer(
    groups: List<GroupWithInfo>,
    navigator: NavController,
    selectedGroupState: MutableState<GroupWithInfo?>,
    index: Int
) {
        // Index must lie within groups.
        val group = groups[index]
        val onGroupClick = OpenGroupDetailAction(navigator, group)
        // Keyed on group, so this action is rebuilt only when the item at this position changes.
        // The click action above is recreated on every composition.
        val onGroupSelect = remember(group) { SelectGroupAction(selectedGroupState, group) }
        GroupCard(group, onGroupClick = onGroupClick, onGroupSelect = onGroupSelect)
    }
