/*
 * Reads the observed log list during composition, so the sheet redraws whenever that state
 * changes. An empty list shows a placeholder. Otherwise each entry becomes a numbered row with its
 * reason and formatted creation time, and dividers separate the rows.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidRejectedLogEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 驳回记录列表 - 按序号列出每条驳回原因及其时间
class RejectedLogsSheetContent(
    private val rejectedLogs: State<List<KidRejectedLogEntity>>
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("", fontSize = 15.sp, fontWeight = FontWeight(500))
            Spacer(modifier = Modifier.height(8.dp))
            if (rejectedLogs.value.isEmpty()) {
                Text("暂无驳回记录", fontSize = 13.sp, color = Color(0xFF888780))
            } else {
                rejectedLogs.value.forEachIndexed { idx, it ->
                    Row(modifier = Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Numbers count down from the list size: with three logs the rows read 3,
                        // 2 and 1, so the first item in the list gets the highest number.
                        Text("${rejectedLogs.value.size - idx}", fontSize = 12.sp, fontWeight = FontWeight(500))
                        Spacer(modifier = Modifier.width(8.dp))
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(it.reason, fontSize = 12.sp)
                            // Date takes createdAt as epoch milliseconds, and a new formatter is
                            // created for each row on every composition.
                            Text(SimpleDateFormat("", Locale.getDefault()).format(Date(it.createdAt)), fontSize = 11.sp, color = Color(0xFF888780))
                        }
                    }
                    // Dividers appear only between rows: with three logs, indices 0 and 1 each get
                    // one and the last index, 2, does not.
                    if (idx < rejectedLogs.value.size - 1) HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
