/*
 * Shows a tab label at 13 sp. The label uses Medium weight only when it equals the selected
 * state's current value, and Normal otherwise.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Tab 里的文字 label，选中项用 Medium 字重。
 */
@Composable
fun ArchiveItemLabel(label: String, selectedValue: MutableState<String>) {
    Text(
        label,
        fontSize = 13.sp, fontWeight = if (label == selectedValue.value) FontWeight.Medium else FontWeight.Normal
    )
}
