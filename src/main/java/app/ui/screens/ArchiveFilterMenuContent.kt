/*
 * Fills a dropdown with three fixed filter options. Tapping one stores its label in selectedFilter
 * and closes the menu by setting expanded to false. An option is drawn bold only when its label
 * exactly equals the stored value, so a value outside the three leaves none bold.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

/** 归档筛选下拉菜单：全部 / 本周 / 本月 */
@Composable
fun ColumnScope.ArchiveFilterMenuContent(selectedFilter: MutableState<String>, expanded: MutableState<Boolean>) {
    for (option in listOf("全部", "本周", "本月")) {
        DropdownMenuItem(
            text = { Text(option, fontWeight = if (selectedFilter.value == option) FontWeight.Bold else FontWeight.Normal) },
            onClick = {
                selectedFilter.value = option
                expanded.value = false
            },
        )
    }
}
