package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the date picker sheet, held once instead of being rebuilt on each composition. */
internal object PickerChipLambdas {
    val solarLabel: @Composable () -> Unit = { Text("公历") }
    val lunarLabel: @Composable () -> Unit = { Text("农历") }
    val cancelText: @Composable () -> Unit = { Text("取消") }
    val confirmText: @Composable () -> Unit = { Text("确定") }
}
