/*
 * Renders a padded column of label–value rows for a habit from three values fixed at construction.
 * The average-interval row always appears, while the trend and expected-end rows, each preceded by
 * a 4dp spacer, appear only when their value is non-null. Every row pushes a muted label to the
 * start and a medium-weight value to the end with SpaceBetween. Because invoke() has ColumnScope
 * as its receiver, it can only be called from inside a Column's content.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

/**
 * Card content showing a habit's average interval, trend and expected end date.
 */
internal class HabitDetailStatsContent(
    private val trend: String?,
    private val expectedEndDate: LocalDate?,
    private val intervalDays: Int?
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Average
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "平均",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // A null interval prints a dash in place of the number, so 3 gives "3天/次" and null
                // gives "-天/次".
                Text(
                    "${intervalDays ?: "-"}天/次",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Medium
                )
            }
            // The spacer sits inside the check, so no extra gap is left when the trend row is
            // absent.
            if (trend != null) {
                Spacer(modifier = Modifier.height(4.dp))
                // Trend
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "趋势",
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The colour is picked by exact string match: only the two listed trend texts
                    // get their fixed colours, and any other text falls back to the theme's
                    // onSurfaceVariant, the same colour as the label.
                    Text(
                        trend,
                        fontSize = 13.sp,
                        color = when (trend) {
                            "↗变频繁" -> Color(0xFF4CAF50)
                            "↘变稀疏" -> Color(0xFFFFA726)
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // The null check smart-casts the property, so the date fields below are read without a
            // safe call.
            if (expectedEndDate != null) {
                Spacer(modifier = Modifier.height(4.dp))
                // Expected end
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        "预计用完",
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The parts are joined without zero padding, so month 3 and day 5 appear as
                    // "3月5日", not "03月05日".
                    Text(
                        "${expectedEndDate.year}年${expectedEndDate.monthValue}月${expectedEndDate.dayOfMonth}日",
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
