/*
 * Renders three switch rows for the check-in page. Each row takes its checked state from a flag on
 * the shared view model. Each row also gets its change handler from an action object built around
 * that same view model, so the flag and the handler always refer to one view model.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.FactCheck
import androidx.compose.material.icons.filled.Mood
import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 功能：渲染打卡页相关开关区域。
 *
 * 语义：合并打卡页相关的开关。
 */
class CheckinSwitchesSection(val viewModel: MainViewModel) : @Composable (ColumnScope) -> Unit {
    /**
     * 渲染打卡页相关开关列表。
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Daily checklist row, bound to showSimpleTodo. The handler object is not remembered, so a
        // new one is built each time this runs.
        switchItem(
            icon = Icons.Filled.FactCheck,
            title = "日常清单",
            subtitle = "在打卡页底部显示日常清单",
            checked = viewModel.showSimpleTodo.value,
            onCheckedChange = SetShowSimpleTodoAction(viewModel)
        )
        // Monthly check-in calendar row, bound to showCheckinCalendar.
        switchItem(
            icon = Icons.Filled.CalendarToday,
            title = "本月打卡日历",
            subtitle = "在打卡页底部显示本月打卡日历",
            checked = viewModel.showCheckinCalendar.value,
            onCheckedChange = ShowCheckinCalendarToggle(viewModel)
        )
        // Mood and note card row, bound to showCheckinMood.
        switchItem(
            icon = Icons.Filled.Mood,
            title = "今日心情·笔记",
            subtitle = "在打卡页底部显示今日心情·笔记卡片",
            checked = viewModel.showCheckinMood.value,
            onCheckedChange = CheckinMoodToggle(viewModel)
        )
    }
}
