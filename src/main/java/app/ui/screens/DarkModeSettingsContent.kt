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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel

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
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
            // 参数未变化且允许跳过时，跳过本次重组
            if ((intValue and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end trace calls are both guarded, so they stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1420570006,
                        intValue,
                        -1,
                        "com.norrano.zltx.ui.screens.ThemeSettingsScreen.<anonymous>.<anonymous>.<anonymous> (ThemeSettingsScreen.kt:68)"
                    )
                }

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

                    // Each option is selected only when the strategy equals its own value, so at
                    // most one appears selected.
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

                    // The replace group wraps the conditional block. Switching to or from
                    // SCHEDULED then adds or removes only these slots, and later groups do not
                    // shift.
                    composer.startReplaceGroup(-1319195097)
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
                            // This reads the class field on purpose, because the local name
                            // shadows it. Hours and minutes are shown as given, without range
                            // checks.
                            val schedule = this@DarkModeSettingsContent.schedule
                            val startHour = schedule.startHour
                            val startMinute = schedule.startMinute
                            // Each callback has its own group key, so the two remembered callbacks
                            // occupy separate slots.
                            composer.startReplaceGroup(-1975911934)

                            // 回调只在首次组合时创建，之后复用缓存的实例
                            var it = composer.rememberedValue()
                            // Composer.Empty means nothing has been remembered here yet, which is
                            // true only on first composition. The cached callback keeps the
                            // startFlagState it captured then, even if a different state object is
                            // passed later.
                            if (it == Composer.Empty) {
                                it = SetFlagTrueCallback(startFlagState)
                                composer.updateRememberedValue(it)
                            }
                            composer.endReplaceGroup()

                            DarkModeTimeSelector(
                                label = "开始时间",
                                hour = startHour,
                                minute = startMinute,
                                onTimePick = it as () -> Unit
                            )

                            val endHour = schedule.endHour
                            val endMinute = schedule.endMinute
                            composer.startReplaceGroup(-1975900352)

                            // The end-time callback is cached in the same way and keeps the
                            // endFlagState it was first created with.
                            var it2 = composer.rememberedValue()
                            if (it2 == Composer.Empty) {
                                it2 = ShowStateAction(endFlagState)
                                composer.updateRememberedValue(it2)
                            }
                            composer.endReplaceGroup()

                            DarkModeTimeSelector(
                                label = "结束时间",
                                hour = endHour,
                                minute = endMinute,
                                onTimePick = it2 as () -> Unit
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
                    // This must close the group opened before the condition on both paths.
                    // Otherwise the slot table would be left unbalanced.
                    composer.endReplaceGroup()
                }

                // This closes the trace section opened above, but only when tracing is active.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
    }
}
