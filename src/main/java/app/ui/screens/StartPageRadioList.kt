/*
 * Draws one radio row per visible tab route so the user can pick the default start page. The
 * current choice and the route list are both read from view-model state during composition, so the
 * rows follow changes to either. Tapping a row or its radio calls setDefaultStartPage with that
 * route. The selection mark moves only once defaultStartPage updates.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.MainViewModel

class StartPageRadioList(
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val current = viewModel.defaultStartPage.value
        val visibleRoutes = viewModel.tabRouteList.value
        // These are the display labels by route. Their order doesn't matter, because the rows
        // follow visibleRoutes.
        val labels = listOf(
            "home" to "列表",
            "checkin" to "打卡",
            "todo" to "待办",
            "calendar" to "日历",
            "shift_home" to "排班",
            "capsule_home" to "胶囊",
            "gift_home" to "人情",
            "mood_record" to "心情",
            "data_analysis" to "数据",
            "reminder_settings" to "提醒",
        )
        visibleRoutes.forEach { route ->
            val label = labels.firstOrNull { it.first == route }?.second ?: route
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.setDefaultStartPage(route) }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = current == route,
                    onClick = { viewModel.setDefaultStartPage(route) }
                )
                Spacer(Modifier.width(14.dp))
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp
                )
            }
        }
    }
}
