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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 功能开关面板 - 控制各模块显示/隐藏
 */
class FeatureSwitchesContent(
    private val viewModel: MainViewModel,
    private val featureKey: String,
    private val onNavigate: NavController
) : @Composable (ColumnScope) -> Unit {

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


/**
 * 自主开关：功能模块、底部 Tab 顺序、默认启动页、首页/打卡页显示项、隐私提醒与快捷入口。
 * Reached only through FeatureSwitchesAction, which opens it for roles FEATURE_SWITCHES allows.
 */
@Composable
fun featureSwitchesScreen(navController: NavController, viewModel: MainViewModel) {
    // The switch screen's own route: hiding the tab that is open moves to the next page.
    val route = navController.currentBackStackEntry?.destination?.route ?: "feature_switches"
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SwitchGroup("功能模块") { FeatureSwitchesContent(viewModel, route, navController)(this) }
        SwitchGroup("底部Tab") { SwitchGroupContent(viewModel).run { invoke() } }
        SwitchGroup("默认启动页") { StartPageRadioList(viewModel).run { invoke() } }
        SwitchGroup("首页") { HomeSwitchesSection(viewModel)(this) }
        SwitchGroup("打卡页") { CheckinSwitchesSection(viewModel)(this) }
        SwitchGroup("隐私") { PrivacySwitchesSection(viewModel)(this) }
        SwitchGroup("快捷入口") { ShortcutSwitchGroup(viewModel)(this) }
    }
}

@Composable
private fun SwitchGroup(title: String, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    Text(title, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    Card(modifier = Modifier.fillMaxWidth()) { Column(content = content) }
}
