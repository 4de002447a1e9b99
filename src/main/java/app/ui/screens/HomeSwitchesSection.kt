/*
 * Renders three switch rows for the home page, including the year progress card. It is called like
 * a function through its operator invoke. Each row reads a flag from the shared view model for its
 * checked state. Each row also passes an action object built from that same view model as its
 * change handler.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 功能：渲染首页相关开关区域。
 *
 * 语义：合并首页与年度进度相关开关。
 */
class HomeSwitchesSection(val viewModel: MainViewModel) {
    /**
     * 渲染首页与年度进度的开关列表。
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Category filter bar row, bound to showHomeFilter. The handler is built anew on each
        // composition.
        switchItem(
            icon = Icons.Filled.FilterList,
            title = "首页显示分类筛选",
            subtitle = "在首页顶部显示分类筛选栏",
            checked = viewModel.showHomeFilter.value,
            onCheckedChange = SetShowHomeFilterAction(viewModel)
        )
        // Event icon row, bound to showEventIcons.
        switchItem(
            icon = Icons.Filled.EmojiEvents,
            title = "显示事件图标",
            subtitle = "在事件列表和分类中显示图标",
            checked = viewModel.showEventIcons.value,
            onCheckedChange = ShowEventIconsToggle(viewModel)
        )
        // Year progress card row, bound to showYearProgressCard.
        switchItem(
            icon = Icons.Filled.DateRange,
            title = "年度进度卡片",
            subtitle = "在首页顶部显示年度进度",
            checked = viewModel.showYearProgressCard.value,
            onCheckedChange = YearProgressToggle(viewModel)
        )
    }
}
