/*
 * Builds the body of a notification settings sheet: a title, a daily report row with a switch, and
 * an explanatory note. The switch starts from the view model's current daily report setting, held
 * in remembered local state. Each toggle is handed to DailyReportToggleHandler together with that
 * state, the view model and the Android context. The ColumnScope passed in is not used; layout
 * comes from the inner Column.
 */
package com.norrano.eventplanner

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.KidViewModel

internal class NotificationSettingsSheetContent(
    private val viewModel: KidViewModel,
    private val context: Context,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Full width with 24 dp side padding and an extra 32 dp at the bottom, so the content
        // keeps clear of the sheet's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "通知设置",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f lets the label column take all width left after the switch, so long
                // text wraps instead of pushing the switch out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "家庭日报",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = "每天早7点推送学习报告",
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // remember keeps this state across recompositions; the view model is queried only
                // on first composition, so later changes made elsewhere are not picked up here.
                val dailyReportEnabledState = remember { mutableStateOf(viewModel.isDailyReportEnabled()) }
                // The handler receives the state itself, which is how the checked value can
                // change; the switch does not update it on its own.
                Switch(
                    checked = dailyReportEnabledState.value,
                    onCheckedChange = DailyReportToggleHandler(
                        dailyReportEnabled = dailyReportEnabledState,
                        viewModel = viewModel,
                        context = context
                    ),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "关闭后不再推送，学习报告仍可在「报告」Tab中查看。",
                fontSize = 12.sp,
                lineHeight = 18.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
