/*
 * Builds the theme settings screen: one card per theme style, then a card of four dark-mode
 * strategies, with start and end time selectors when the scheduled strategy is chosen.
 * ThemeSettingsScreen owns two remembered visibility flags and hands them to
 * DarkModeSettingsContent, whose time selectors get callbacks built from those flags. The same
 * flags decide whether each TimePicker dialog is shown. A confirmed dialog passes the picked hour
 * and minute to the view model's setter for that end of the span, then clears its flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.theme.DarkStyleColorTokens
import app.theme.LightColorTokens
import app.theme.NatureLightColorTokens
import app.theme.WarmLightColorTokens

/**
 * 深色模式设置内容函数实现
 * 
 * 用途：为ThemeSettingsScreen提供深色模式设置内容
 */
class DarkModeSettingsContent(
    val strategy: MainViewModel.DarkModeStrategy,
    val viewModel: MainViewModel,
    val schedule: MainViewModel.DarkModeSchedule,
    val startFlagState: MutableState<Boolean>,
    val endFlagState: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "深色模式",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(bottom = 12.dp)
                    )

                    // Each option compares the held strategy with a different enum value, so at
                    // most one radio is marked. The mark follows the strategy passed in, not local
                    // state, so it changes only when this content is built again with a new
                    // strategy.
                    DarkModeOption(
                        title = "始终关闭",
                        subtitle = "始终使用浅色模式",
                        isSelected = strategy == MainViewModel.DarkModeStrategy.OFF,
                        onClick = SetDarkModeOffAction(viewModel)
                    )

                    DarkModeOption(
                        title = "始终开启",
                        subtitle = "始终使用深色模式",
                        isSelected = strategy == MainViewModel.DarkModeStrategy.ON,
                        onClick = SetDarkModeOnAction(viewModel)
                    )

                    DarkModeOption(
                        title = "跟随系统",
                        subtitle = "根据系统设置自动切换",
                        isSelected = strategy == MainViewModel.DarkModeStrategy.FOLLOW_SYSTEM,
                        onClick = FollowSystemDarkModeAction(viewModel)
                    )

                    DarkModeOption(
                        title = "按时间段自动切换",
                        subtitle = "在设定时间段内自动开启深色模式",
                        isSelected = strategy == MainViewModel.DarkModeStrategy.SCHEDULED,
                        onClick = SelectScheduledDarkModeAction(viewModel)
                    )

                    // The time-span section exists only under SCHEDULED. Choosing another strategy
                    // removes it, together with the remembered callbacks below, and they are
                    // created again when SCHEDULED returns.
                    if (strategy == MainViewModel.DarkModeStrategy.SCHEDULED) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Divider()
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = "时间段设置",
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.height(8.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The explicit qualifier reads the constructor property, which is the
                            // same schedule object the screen read for this composition.
                            val schedule = this@DarkModeSettingsContent.schedule
                            val startHour = schedule.startHour
                            val startMinute = schedule.startMinute
                            // 回调只在首次组合时创建，之后复用缓存的实例
                            // The cached callback keeps the startFlagState it captured then, even
                            // if a different state object is passed later.
                            val it = remember { SetFlagTrueCallback(startFlagState) }

                            DarkModeTimeSelector(
                                label = "开始时间",
                                hour = startHour,
                                minute = startMinute,
                                onTimePick = it
                            )

                            val endHour = schedule.endHour
                            val endMinute = schedule.endMinute
                            // The end-time callback is cached once in the same way, around
                            // endFlagState.
                            val it2 = remember { ShowStateAction(endFlagState) }

                            DarkModeTimeSelector(
                                label = "结束时间",
                                hour = endHour,
                                minute = endMinute,
                                onTimePick = it2
                            )
                        }

                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "到达开始时间自动切换为深色模式，到达结束时间自动恢复",
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = 0.7f
                            )
                        )
                    }
                }
    }
}


/** A theme style the app offers (the style keys of DateCountdownTheme). */
data class ThemeOption(val key: String, val name: String, val previewColor: Color, val checkColor: Color)

/**
 * The list order is the on-screen card order. The dark entry previews a fixed near-black but
 * checks in DarkStyleColorTokens.primary, while the other three use their own primary for both.
 */
val themeOptions = listOf(
    ThemeOption("default", "默认紫", LightColorTokens.primary, LightColorTokens.primary),
    ThemeOption("warm", "暖阳橙", WarmLightColorTokens.primary, WarmLightColorTokens.primary),
    ThemeOption("nature", "自然绿", NatureLightColorTokens.primary, NatureLightColorTokens.primary),
    ThemeOption("dark", "深邃夜", Color(0xFF1E1E1E), DarkStyleColorTokens.primary),
)

/** 主题切换：主题风格 + 深色模式策略（关闭/开启/跟随系统/按时间段）。 */
@Composable
fun ThemeSettingsScreen(navController: NavController, viewModel: MainViewModel) {
    /**
     * remember keeps each flag across recompositions; while a flag is true, its dialog is composed
     * after the Column.
     */
    val showStartPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }
    /**
     * The schedule is read once here and shared by the settings card and both dialogs, so in one
     * pass they all show the same start and end times.
     */
    val schedule = viewModel.darkModeSchedule.value
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("主题风格", fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Tapping anywhere on a card runs ThemeSelectAction for that option.
        themeOptions.forEach { option ->
            // The dark style's card is dark, so its white name stays readable.
            Card(
                modifier = Modifier.fillMaxWidth().clickable(onClick = ThemeSelectAction(viewModel, option)),
                colors = if (option.key == "dark") CardDefaults.cardColors(containerColor = Color(0xFF2C2C2C))
                else CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The keys are distinct, so a currentTheme of one of the four keys selects one
                // card, and any other value leaves every card unselected.
                ThemeOptionCardContent(option, viewModel.currentTheme.value == option.key).run { invoke() }
            }
        }
        Card(modifier = Modifier.fillMaxWidth()) {
            // A new DarkModeSettingsContent is built in each composition with the current strategy
            // and schedule, then invoked with the Card's ColumnScope.
            DarkModeSettingsContent(
                viewModel.darkModeStrategy.value, viewModel, schedule, showStartPicker, showEndPicker
            )(this)
        }
    }
    /**
     * AlertDialog opens in its own window, so emitting the dialogs outside the scrolling Column
     * does not affect where they appear.
     */
    if (showStartPicker.value) {
        // The dialog opens at the stored start time and hands the confirmed hour and minute to
        // setDarkModeStartTime through a bound reference.
        DarkModeTimePickerDialog(schedule.startHour, schedule.startMinute, showStartPicker, viewModel::setDarkModeStartTime)
    }
    if (showEndPicker.value) {
        DarkModeTimePickerDialog(schedule.endHour, schedule.endMinute, showEndPicker, viewModel::setDarkModeEndTime)
    }
}

/** One dark-mode choice: radio button, title and explanation. */
@Composable
fun DarkModeOption(title: String, subtitle: String, isSelected: Boolean, onClick: () -> Unit) {
    // The Row and the RadioButton share the same onClick, so tapping the text or the radio
    // triggers the same action.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick)
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(title, fontSize = 15.sp)
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A labelled HH:mm of the dark span; tapping it opens the time picker. */
@Composable
fun DarkModeTimeSelector(label: String, hour: Int, minute: Int, onTimePick: () -> Unit) {
    // The whole column, both the label and the time, is the tap target for opening the picker.
    Column(modifier = Modifier.clickable(onClick = onTimePick), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        TimeSelectorText(hour, minute)(this)
    }
}

/**
 * The opt-in is required because TimePicker and rememberTimePickerState are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DarkModeTimePickerDialog(
    hour: Int,
    minute: Int,
    visible: MutableState<Boolean>,
    onPicked: (Int, Int) -> Unit
) {
    // The dialog leaves composition while hidden, so each opening creates fresh state from the
    // current schedule. With is24Hour, 21:30 shows as 21, not 9 PM.
    val state = rememberTimePickerState(initialHour = hour, initialMinute = minute, is24Hour = true)
    // Only confirm calls onPicked, and it does so before hiding. Cancel and outside taps just
    // clear the flag and leave the schedule unchanged.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {
            TextButton(onClick = {
                onPicked(state.hour, state.minute)
                visible.value = false
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = { visible.value = false }) { Text("取消") } },
        text = { TimePicker(state = state) }
    )
}
