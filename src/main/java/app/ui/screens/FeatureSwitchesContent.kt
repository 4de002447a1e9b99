/*
 * Builds a settings panel of eight on/off rows, one per module. Each row shows a flag read from
 * the view model and hands switchItem a handler object for changes. The first four handlers also
 * receive featureKey and the NavController, while the last four receive only the view model. Rows
 * appear in the order of the calls below, so reordering the calls reorders the panel.
 */
package app.ui.screens

import androidx.navigation.NavController
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Mood
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.compose.foundation.layout.Column

/**
 * 功能开关面板 - 控制各模块显示/隐藏
 */
class FeatureSwitchesContent(
    private val viewModel: MainViewModel,
    private val featureKey: String,
    private val onNavigate: NavController
) : @Composable (ColumnScope) -> Unit {

    /**
     * Implementing the composable function type lets an instance be passed wherever a ColumnScope
     * content lambda is expected. The scope parameter itself is never used. Each checked value is
     * read through .value during composition, so every switch shows the flag as it stands when the
     * panel is composed.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // 倒数功能
        switchItem(
            icon = Icons.Filled.FormatListBulleted,
            title = "倒数功能",
            subtitle = "启用列表页面",
            checked = viewModel.showCountdownTab.value,
            onCheckedChange = CountdownTabToggleAction(viewModel, featureKey, onNavigate)
        )

        // 习惯打卡
        switchItem(
            icon = Icons.Filled.CheckCircle,
            title = "习惯打卡",
            subtitle = "启用习惯打卡功能",
            checked = viewModel.showCheckInTab.value,
            onCheckedChange = CheckinTabToggleAction(viewModel, featureKey, onNavigate)
        )

        // 待办功能
        switchItem(
            icon = Icons.Filled.Assignment,
            title = "待办功能",
            subtitle = "启用待办页面",
            checked = viewModel.showTodoTab.value,
            onCheckedChange = TodoTabToggle(viewModel, featureKey, onNavigate)
        )

        // 日历功能
        switchItem(
            icon = Icons.Filled.CalendarMonth,
            title = "日历功能",
            subtitle = "启用日历页面",
            checked = viewModel.showCalendarTab.value,
            onCheckedChange = CalendarTabToggleHandler(viewModel, featureKey, onNavigate)
        )

        // 心情·笔记
        switchItem(
            icon = Icons.Filled.Mood,
            title = "心情·笔记",
            subtitle = "启用心情·笔记功能",
            checked = viewModel.showMoodRecord.value,
            onCheckedChange = ShowMoodRecordSetter(viewModel)
        )

        // 数据分析
        switchItem(
            icon = Icons.Filled.Analytics,
            title = "数据分析",
            subtitle = "启用数据分析功能",
            checked = viewModel.showDataAnalysis.value,
            onCheckedChange = DataAnalysisToggleHandler(viewModel)
        )

        // 时光胶囊
        switchItem(
            icon = Icons.Filled.Schedule,
            title = "时光胶囊",
            subtitle = "启用时光胶囊功能",
            checked = viewModel.showCapsule.value,
            onCheckedChange = CapsuleVisibilityListener(viewModel)
        )

        // 排班管理
        switchItem(
            icon = Icons.Filled.Groups,
            title = "排班管理",
            subtitle = "启用排班管理功能",
            checked = viewModel.showShift.value,
            onCheckedChange = SetShowShiftAction(viewModel)
        )
    }
}
