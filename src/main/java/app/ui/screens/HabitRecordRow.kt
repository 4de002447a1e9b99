/*
 * Draws one check-in record as a row showing the date, a detail text, an optional catch-up slot
 * and the note. The detail text and its color depend on the habit type. The text is built from the
 * record's duration, income or quantity, or, for counters, from the counts passed in.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.CheckInRecord
import com.norrano.zltx.model.Habit
import java.time.format.DateTimeFormatter

/** 기록 목록 행 */
class HabitRecordRow(
    val record: CheckInRecord,
    val habit:  Habit,
    val currentCount: Int,
    val targetCount:  Int,
    val progressValue: Double
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val dateStr = record.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val cs = MaterialTheme.colorScheme

        val detailText = when (habit.type) {
            "timed" -> {
                if (record.duration > 0) {
                    // Duration is split by 60. For 150 with a target, mins is 2, giving
                    // "2/target". Without a target, the 30 leftover are appended directly, giving
                    // "230".
                    val mins = record.duration / 60
                    if (habit.targetDuration > 0) "${mins}/${habit.targetDuration}"
                    else { val secs = record.duration%60; if (secs>0) "${mins}${secs}" else "${mins}" }
                } else ""
            }
            "counter" -> "${currentCount}/${targetCount}${"".format(progressValue)}"
            "savings" -> if (record.income > 0) "+${record.income}" else ""
            else -> {
                val qty  = record.quantity
                val unit = habit.quantityUnit
                when {
                    // Both values are truncated to Int, so a target below 1 counts as none. For
                    // example, quantity 2.5 with target 3 and unit "km" shows "2/3km".
                    qty > 0 && habit.targetQuantity.toInt() > 0 ->
                        "${record.quantity.toInt()}/${habit.targetQuantity.toInt()}${if(!unit.isNullOrBlank()) unit else ""}"
                    qty > 0 && !unit.isNullOrBlank() -> "$qty$unit"
                    qty > 0 -> "${record.quantity}"
                    else -> ""
                }
            }
        }

        val detailColor = when (habit.type) {
            "timed"   -> cs.primary
            "savings" -> Color(0xFFFFA726)
            "counter" -> Color(0xFF26A69A)
            else      -> Color(0xFF4CAF50)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(dateStr,    modifier = Modifier.width(90.dp), color=cs.onSurfaceVariant, fontSize=13.sp)
            // Counter details take the remaining width and may wrap to two lines. Other types get
            // a fixed 80 dp single line.
            Text(detailText, modifier = if (habit.type=="counter") Modifier.weight(1f) else Modifier.width(80.dp),
                color=detailColor, fontSize=13.sp,
                fontWeight=androidx.compose.ui.text.font.FontWeight.SemiBold,
                maxLines=if(habit.type=="counter") 2 else 1)
            // Catch-up records reserve a fixed 36 dp slot before the note.
            if (record.isCatchUp) Text("", modifier=Modifier.width(36.dp), color=Color(0xFFFFA000), fontSize=10.sp)
            // A non-blank note fills the remaining width, sharing it with a counter's detail text,
            // on one line.
            if (record.note.isNotBlank()) Text(record.note, modifier=Modifier.weight(1f), color=cs.onSurface, fontSize=13.sp, maxLines=1)
        }
    }
}
