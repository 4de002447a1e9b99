/*
 * Renders the tab order editor with one tappable row per position in viewModel.tabRouteList. Each
 * row opens its own dialog listing every known route. Picking a route replaces only that position
 * and sends the whole new list to setTabRouteList. Routes held by another position are dimmed and
 * disabled, so a list that starts without duplicates keeps each route at most once. Labels come
 * from a fixed route-to-label table, and a route missing from it shows its raw string.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.MainViewModel

internal class SwitchGroupContent(private val viewModel: MainViewModel) {
        @Composable fun ColumnScope.invoke() {
                // Every row and dialog below reads this one list, and each pick builds its new
                // list from it.
                val currentOrder = viewModel.tabRouteList.value
                // Fixed pairs of route and display label. Their order is the order of choices in
                // every picker dialog, so a route absent from currentOrder can still be chosen
                // there.
                val routeLabels = listOf("home" to "列表",
                                "checkin" to "打卡", "todo" to "待办", "calendar" to "日历",
                                "shift_home" to "排班", "capsule_home" to "胶囊", "gift_home" to "人情",
                                "mood_record" to "心情", "data_analysis" to "数据", "reminder_settings" to "提醒")

                // Tab order display (one row per position)
                currentOrder.forEachIndexed { idx, route ->
                        val label = routeLabels.firstOrNull { it.first == route }?.second ?: route
                        // Each position has its own open flag, tracked by its place in the loop,
                        // so opening one row's picker leaves the others closed.
                        var showOptions by remember { mutableStateOf(false) }
                        // The whole row is clickable, not just the label.
                        Row(modifier = Modifier.fillMaxWidth().clickable { showOptions = true }
                                        .padding(horizontal = 16.dp, vertical = 14.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically) {
                                // Positions are shown 1-based, so index 0 reads "Tab 1". The fixed
                                // 48 dp width keeps the labels aligned across rows.
                                Text("Tab ${idx + 1}", modifier = Modifier.width(48.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
                                Text("›", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 16.sp)
                        }
                        // Dividers go only between rows: with four tabs, indices 0 to 2 get one
                        // and the last does not.
                        if (idx < currentOrder.lastIndex) HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

                        // Position-specific route picker dialog
                        if (showOptions) {
                                // Dismissing or tapping the single button only closes the dialog,
                                // and the order changes only when a route row is tapped.
                                AlertDialog(onDismissRequest = { showOptions = false },
                                        confirmButton = { TextButton(onClick = { showOptions = false }) { Text("取消") } },
                                        title = { Text("Tab ${idx + 1}", fontWeight = FontWeight.Bold) },
                                        text = {
                                                androidx.compose.foundation.layout.Column {
                                                        // The destructured label shadows the row label
                                                        // above.
                                                        routeLabels.forEach { (route, label) ->
                                                                val isInUse = currentOrder.any { it == route }
                                                                // Because idx comes from currentOrder, the bounds
                                                                // check holds here, and isCurrent marks the route
                                                                // already at this position.
                                                                val isCurrent = idx < currentOrder.size && currentOrder[idx] == route
                                                                // A row is enabled when its route is unused or
                                                                // belongs to this position, and picking the current
                                                                // route again writes back an identical list.
                                                                Row(modifier = Modifier.fillMaxWidth()
                                                                                .clickable(enabled = !isInUse || isCurrent) {
                                                                                        // The enabled test is repeated inside the handler,
                                                                                        // so a click can never assign a route that another
                                                                                        // position already holds.
                                                                                        if (!isInUse || isCurrent) {
                                                                                                val newOrder = currentOrder.toMutableList().apply { set(idx, route) }.toList()
                                                                                                viewModel.setTabRouteList(newOrder)
                                                                                                showOptions = false
                                                                                        }
                                                                                }
                                                                                .padding(vertical = 12.dp, horizontal = 8.dp),
                                                                                horizontalArrangement = Arrangement.SpaceBetween,
                                                                                verticalAlignment = Alignment.CenterVertically) {
                                                                        // Routes taken elsewhere are drawn at 40% alpha of
                                                                        // onSurfaceVariant, and this position's own route is
                                                                        // bold.
                                                                        Text(label,
                                                                                color = if (isInUse && !isCurrent) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f) else MaterialTheme.colorScheme.onSurface,
                                                                                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal)
                                                                        // The primary-colored tag marks the route now in
                                                                        // this slot.
                                                                        if (isCurrent) Text("当前", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
                                                                }
                                                        }
                                                }
                                        })
                        }
                }
        }
}
