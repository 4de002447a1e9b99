/*
 * Builds the scrollable tools screen as three FunctionGroup sections of FunctionItem rows, most
 * wired to callable action objects. Each recomposition derives a UserRole from the view model's
 * current user; actions such as CapsuleNavAction pass it to openFeatureOrPrompt, which either
 * navigates or stores the denied Feature in gateState. That write recomposes the screen, which
 * rechecks the gate for the stored feature and shows its dialog until dismissal clears the state.
 * Some rows appear only when a view model flag is true, and a lunar reminder sheet is toggled by a
 * local flag and fed from saved ReminderPreferences.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mood
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ToggleOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import com.norrano.eventplanner.ArchivedEventsNavigationAction
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.PermissionGateResult
import com.norrano.zltx.model.UserRole
import com.norrano.zltx.model.checkPermissionGate
import com.norrano.zltx.viewmodel.MainViewModel
import settings.ReminderPreferences
import ui.components.LunarReminderSheet
import ui.components.showGateDialog

@Composable
fun SettingsToolsScreen(navController: NavController, viewModel: MainViewModel) {
    // Feature whose denied gate dialog should show; null means no dialog. Remembered so a tap's
    // write survives the recomposition it triggers.
    val gateState = remember { mutableStateOf<Feature?>(null) }
    // Example: no current user gives GUEST; a user with isVip true gives VIP; a user whose isVip
    // is false or null gives NORMAL, because only an exact true counts.
    val role = if (viewModel.currentUser.value == null) UserRole.GUEST
    else if (viewModel.currentUser.value?.isVip == true) UserRole.VIP else UserRole.NORMAL
    // The gate is rechecked with the current role on every recomposition, so if that role is now
    // Allowed no dialog is shown even though gateState still holds the feature.
    gateState.value?.let { feature ->
        val result = checkPermissionGate(role, feature)
        if (result !is PermissionGateResult.Allowed) {
            // Only onDismiss resets gateState; onLogin and onUpgrade just navigate to the login
            // and member_center routes.
            result.showGateDialog(
                onDismiss = { gateState.value = null },
                onLogin = { navController.navigate("login") },
                onUpgrade = { navController.navigate("member_center") }
            )
        }
    }

    // Fills the screen and scrolls vertically so all three groups stay reachable on short
    // displays.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        FunctionGroup("日常工具") {
            // Comparing with true hides the row when the flag is false or null; the data analysis,
            // capsule, shift and kid habit rows follow the same rule.
            if (viewModel.showMoodRecord.value == true) {
                FunctionItem(
                    icon = Icons.Filled.Mood,
                    title = "心情·笔记",
                    onClick = MoodRecordClick(role, navController, gateState)
                )
            }
            if (viewModel.showDataAnalysis.value == true) {
                // 数据分析
                FunctionItem(
                    icon = Icons.Filled.Analytics,
                    title = "数据分析",
                    onClick = DataAnalysisClickAction(navController)
                )
            }
            // 日期计算器
            FunctionItem(
                icon = Icons.Filled.Calculate,
                title = "日期计算器",
                onClick = DateCalculatorAction(navController)
            )
            // 隐私空间
            FunctionItem(
                icon = Icons.Filled.Lock,
                title = "隐私空间",
                onClick = PrivacySpaceVerifyClick(gateState, navController, role)
            )
            // 归档事件
            FunctionItem(
                icon = Icons.Filled.Archive,
                title = "归档事件",
                onClick = ArchivedEventsNavigationAction(navController)
            )
            // 人情往来
            FunctionItem(
                icon = Icons.Filled.CardGiftcard,
                title = "人情往来",
                onClick = giftHomeAction(role, navController, gateState)
            )
            if (viewModel.showCapsule.value == true) {
                // 时光胶囊
                FunctionItem(
                    icon = Icons.Filled.Schedule,
                    title = "时光胶囊",
                    subtitle = "给未来的自己写信",
                    onClick = CapsuleNavAction(gateState, navController, role)
                )
            }

            if (viewModel.showShift.value == true) {
                FunctionItem(
                    icon = Icons.Filled.Groups,
                    title = "排班管理",
                    subtitle = "单位排班管理与轮班模板",
                    onClick = ShiftFeatureClick(gateState, navController, role)
                )
            }
            if (viewModel.showKidHabit.value == true) {
                FunctionItem(
                    icon = Icons.Filled.AutoAwesome,
                    title = "习惯管家",
                    subtitle = "孩子习惯养成与积分激励",
                    onClick = KidHabitClickAction(gateState, navController, role)
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))

        FunctionGroup("偏好设置"){
            // 主题切换
            FunctionItem(
                icon = Icons.Filled.Palette,
                title = "主题切换",
                onClick = OpenThemeSettingsAction(navController)
            )
            // 提醒设置
            FunctionItem(
                icon = Icons.Filled.Notifications,
                title = "提醒设置",
                onClick = OpenReminderSettingsAction(navController)
            )
            // 农历提醒开关：初一、十五提醒开关 + 时间点 + 提前天数
            val showLunarSheet = remember { mutableStateOf(false) }
            // The context is read here because LocalContext can only be read during composition,
            // and the remembered ReminderPreferences keeps one instance across recompositions.
            val ctx = LocalContext.current
            val prefs = remember { ReminderPreferences(ctx) }

            // The click action is remembered so one instance bound to showLunarSheet is reused
            // across recompositions.
            FunctionItem(
                icon = Icons.Filled.CalendarMonth,
                title = "农历提醒",
                subtitle = "初一、十五自动通知",
                onClick = remember { SetTrueAction6(showLunarSheet) }
            )
            // The sheet exists only while showLunarSheet is true, and its inputs are reread from
            // preferences on each recomposition, with defaults enabled and 08:00 when nothing was
            // saved.
            if (showLunarSheet.value) {
                // 取当前已保存的值，默认启用、08:00
                val enabled = prefs.preferences.getBoolean("lunar_enabled", true)
                // The elvis fallback covers a null string result, so time is never null.
                val time = prefs.preferences.getString("lunar_time", "08:00") ?: "08:00"
                val advance = prefs.advanceDays()
                // onSave builds a new LunarSettingsSaveAction on each recomposition while
                // onDismiss is remembered; both receive showLunarSheet, and onSave also gets prefs
                // and ctx.
                LunarReminderSheet(
                    enabled = enabled,
                    time = time,
                    advanceDays = advance,
                    onSave = LunarSettingsSaveAction(prefs, ctx, showLunarSheet),
                    onDismiss = remember { HideFlagAction3(showLunarSheet) }
                )
            }
            // 日历设置（跳转）
            FunctionItem(
                icon = Icons.Filled.CalendarMonth,
                title = "日历设置",
                subtitle = "设置每周起始日",
                onClick = OpenCalendarSettings(navController)
            )



            // Like the gated daily tools, this action receives the role and gateState along with
            // the NavController.
            FunctionItem(
                icon = Icons.Filled.ToggleOn,
                title = "自主开关",
                subtitle = "管理各功能模块显示",
                onClick = FeatureSwitchesAction(role, navController, gateState)
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        FunctionGroup("应用维护") {
            // Read inside the group so the update check action gets the current context together
            // with the view model.
            val context = LocalContext.current
            FunctionItem(
                icon =  Icons.Default.Refresh,
                title = "检查更新",
                onClick = LaunchInContextAction(viewModel, context)
            )
            FunctionItem(
                icon = Icons.Filled.Help,
                title = "问题反馈",
                onClick = SendFeedbackAction(navController)
            )
            FunctionItem(
                icon = Icons.Filled.Share,
                title = "我要分享",
                onClick = ShareAction(navController)
            )
            FunctionItem(
                icon = Icons.Filled.Info,
                title = "关于我们",
                onClick = AboutNavigationAction(navController)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Gate helper for row actions: checkPermissionGate decides, an Allowed result navigates to route
 * through navigateWithFrequency with an empty options block, and any other result stores feature
 * in gateState. Example: if a GUEST tapping the capsule row gets a non-Allowed result for CAPSULE,
 * gateState becomes CAPSULE, the screen recomposes and the gate dialog appears instead of
 * navigation.
 */
fun openFeatureOrPrompt(
    role: UserRole,
    navController: NavController,
    gateState: MutableState<Feature?>,
    feature: Feature,
    route: String
) {
    // The else branch covers every non-Allowed result, so each denial kind takes the dialog path
    // rather than navigating.
    when (checkPermissionGate(role, feature)) {
        is PermissionGateResult.Allowed -> navController.navigateWithFrequency(route) {}
        else -> gateState.value = feature
    }
}


/**
 * Opens the time capsule home when the role may use CAPSULE; otherwise openFeatureOrPrompt shows
 * the gate dialog.
 */
class CapsuleNavAction(
    private val featureState: MutableState<Feature?>,
    private val navigator: NavController,
    private val userRole: UserRole
) : () -> Unit {
    override fun invoke() {
        openFeatureOrPrompt(userRole, navigator, featureState, Feature.CAPSULE, "capsule_home")
    }
}
