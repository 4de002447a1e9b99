package com.norrano.zltx.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftRecordEntity

@Composable
fun WeekdayHeader() {
    val weekdays = listOf("一", "二", "三", "四", "五", "六", "日")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Monday comes first, so indexes 5 and 6 are the weekend. The 48dp width matches DayCell
        // so the header lines up with the day columns.
        weekdays.forEachIndexed { index, day ->
            val isWeekend = index >= 5 // 周六（5）、周日（6）
            Text(
                text = day,
                fontSize = 13.sp, // 中等字号
                fontWeight = FontWeight(500), // Medium
                color = if (isWeekend) {
                    // 周末使用红色
                    Color(0xFFE53935)
                } else {
                    // 平日使用默认颜色
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                modifier = Modifier.width(48.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun DayCell(
    day: Int,
    records: List<ShiftRecordEntity>,
    members: List<ShiftMemberEntity>,
    definitions: List<ShiftDefinitionEntity>,
    groupMode: String,
    isWeekend: Boolean,
    onClick: () -> Unit,
    onRecordClick: (ShiftRecordEntity) -> Unit
) {
    // The outer 1dp padding sits outside the clip and click area and acts as a gap between cells.
    // The ripple is clipped to the rounded shape, and the 2dp inner padding is still clickable.
    Column(
        modifier = Modifier
            .width(48.dp)
            .padding(1.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .padding(2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Day number
        Text(
            text = day.toString(),
            fontSize = 13.sp,
            fontWeight = if (records.isNotEmpty()) FontWeight.SemiBold else FontWeight.Normal,
            color = if (isWeekend) {
                // 周末使用红色
                Color(0xFFE53935)
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )

        if (records.isNotEmpty()) {
            Spacer(modifier = Modifier.height(2.dp))

            // Any groupMode other than "按人" falls through to grouping by shift.
            if (groupMode == "按人") {
                // Show individual records
                records.forEach { record ->
                    val member = members.find { it.id == record.memberId }
                    // A record whose member or shift id has no match still shows a chip, labelled
                    // "?".
                    val shift = definitions.find { it.id == record.shiftId }
                    RecordChipByPerson(
                        name = member?.name ?: "?",
                        shiftName = shift?.name ?: "?",
                        color = try {
                            // A null colorHex, or no matching definition, falls back to grey. A
                            // malformed hex string makes parseColor throw, which is caught below.
                            Color(android.graphics.Color.parseColor(shift?.colorHex ?: "#9E9E9E"))
                        } catch (e: Exception) {
                            // Same grey as the default hex, so a bad colour looks the same as a
                            // missing one.
                            Color(0xFF9E9E9E)
                        },
                        record = record,
                        onClick = { onRecordClick(record) }
                    )
                }
            } else {
                // Group by shift
                val grouped = records.groupBy { it.shiftId }
                // groupBy keeps the order in which each shiftId first appears and never yields an
                // empty group, so first() below cannot throw. Tapping a grouped chip passes only
                // that first record.
                grouped.forEach { (shiftId, recordsInGroup) ->
                    val shift = definitions.find { it.id == shiftId }
                    RecordChipByShift(
                        name = shift?.name ?: "?",
                        personNames = recordsInGroup.map { record ->
                            val member = members.find { it.id == record.memberId }
                            member?.name ?: "?"
                        },
                        color = try {
                            Color(android.graphics.Color.parseColor(shift?.colorHex ?: "#9E9E9E"))
                        } catch (e: Exception) {
                            Color(0xFF9E9E9E)
                        },
                        records = recordsInGroup,
                        onClick = { onRecordClick(recordsInGroup.first()) }
                    )
                }
            }
        }
    }
}
