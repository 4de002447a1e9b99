/*
 * Adds two lock-icon switch rows to a switch group, each showing a reminder setting from viewModel
 * and getting its own toggle handler built from the same viewModel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel

/** 隐私开关区域Lambda表达式。 */
public class PrivacySwitchesSection(private val viewModel: MainViewModel) : @Composable (ColumnScope) -> Unit {
  @Composable
  public override fun invoke(`$this$SwitchGroup`: ColumnScope) {
    // Each row shows the current .value of its viewModel field at composition.
    switchItem(Icons.Filled.Lock, "隐私事件显示", "开启后隐私事件到点模糊提醒，不暴露具体内容", viewModel.showPrivateEventReminder.value,
        PrivateReminderToggle(viewModel))
    switchItem(Icons.Filled.Lock, "隐私待办显示", "开启后隐藏待办到点模糊提醒，不暴露具体内容", viewModel.showHiddenTodoReminder.value,
        ShowHiddenReminderToggle(viewModel))
  }

}
