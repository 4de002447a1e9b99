/*
 * Lets the user write a capsule with a title, a body, an open date and time and a reminder toggle.
 * After checking the input, it passes the capsule to capsuleVM.createCapsule, shows a toast and
 * navigates back. All input lives in remembered state inside the composable. The date and time are
 * edited only through DatePickerBottomSheet, which shows while showDatePicker is true and writes
 * all five date and time fields back on confirm.
 */
package app.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.viewmodel.CapsuleViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.navigation.NavController

@Composable
fun CapsuleWriteScreen(
    navController: NavController,
    capsuleVM: CapsuleViewModel,
    eventId: Long? = null,
    dateText: String? = null,
    eventName: String? = null
) {
    // Captured during composition because the button's onClick lambda needs it for the Toast and
    // cannot read composition locals itself.
    val context = LocalContext.current
    val today = LocalDate.now()
    // Uses dateText if LocalDate.parse accepts it as an ISO yyyy-MM-dd date. A null or malformed
    // string falls back to tomorrow, so the open date never starts at today's already passed
    // hours.
    val defaultDate =
        if (dateText != null) runCatching { LocalDate.parse(dateText) }.getOrNull()
            ?: today.plusDays(1)
        else today.plusDays(1)

    var title by remember { mutableStateOf("") }
    var msgContent by remember { mutableStateOf("") }
    // remember has no keys, so defaultDate seeds year, month and day only on first composition. A
    // later change to dateText does not reset them.
    var year by remember { mutableIntStateOf(defaultDate.year) }
    var month by remember { mutableIntStateOf(defaultDate.monthValue) }
    var day by remember { mutableIntStateOf(defaultDate.dayOfMonth) }
    // The open time starts at 09:00 whichever default date is chosen.
    var hour by remember { mutableIntStateOf(9) }
    var minute by remember { mutableIntStateOf(0) }
    // Enabled by default. When on, the rules list sent to the view model contains "today"; when
    // off it is empty.
    var reminderEnabled by remember { mutableStateOf(true) }
    var showDatePicker by remember { mutableStateOf(false) }
    // Null hides the error line below. Any non-null value is shown in the error color until a
    // submission passes every check.
    var timeError by remember { mutableStateOf<String?>(null) }

    val cs = MaterialTheme.colorScheme
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题
        Spacer(Modifier.height(8.dp))
        // An edit that would make the title longer than 50 characters is rejected whole, so
        // pasting longer text leaves the old value unchanged rather than truncating it.
        OutlinedTextField(
            title,
            { if (it.length <= 50) title = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            label = { Text("") },
            placeholder = { Text("") },
            singleLine = true
        )

        // 正文
        Spacer(Modifier.height(8.dp))
        // Uses the same reject-whole rule as the title, with a 10000-character cap.
        OutlinedTextField(
            msgContent,
            { if (it.length <= 10000) msgContent = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp).padding(horizontal = 16.dp),
            label = { Text("") },
            placeholder = { Text("") },
            maxLines = 15,
            minLines = 6
        )
        // Turns to the error color once the length passes 9000 (10_000 * 0.9), warning before the
        // cap is reached.
        Text(
            "${msgContent.length}",
            Modifier.align(Alignment.End).padding(top = 2.dp, end = 20.dp),
            fontSize = 11.sp,
            color = if (msgContent.length > 10_000 * 0.9) cs.error else cs.onSurfaceVariant.copy(
                alpha = 0.5f
            )
        )
        Spacer(Modifier.height(12.dp))

        // 打开日期
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "",
                fontSize = 14.sp,
                modifier = Modifier.width(72.dp),
                color = cs.onSurfaceVariant
            )
            // The date and time can only be changed through the bottom sheet, so the five fields
            // change together.
            TextButton(onClick = { showDatePicker = true }) {
                // Zero-pads each field. For example, month 3, hour 9 and minute 5 render as 03 and
                // 09:05.
                Text("%04d-%02d-%02d %02d:%02d".format(year, month, day, hour, minute), color = cs.primary, fontSize = 16.sp)
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "",
                fontSize = 14.sp,
                modifier = Modifier.width(72.dp),
                color = cs.onSurfaceVariant
            )

            // 提醒
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Flips reminderEnabled, which is read only when the button builds the rules list.
                FilterChip(selected = reminderEnabled, onClick = { reminderEnabled = !reminderEnabled }, label = {
                    Text("")
                })
            }
        }

        // 关联事件
        if (eventId != null) {
            // Shown only when eventId is present. It displays eventName when given and otherwise a
            // fixed note.
            Spacer(Modifier.height(8.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(containerColor = cs.primaryContainer)
            ) {
                Text(
                    if (eventName != null) "${eventName}" else "已绑定事件 · 自动使用该事件的到期日期",
                    Modifier.padding(12.dp),
                    color = cs.onPrimaryContainer,
                    fontSize = 12.sp
                )
            }
        }

        // Displays the message from the most recent failed check.
        timeError?.let {
            Text(
                it,
                color = cs.error,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                fontSize = 12.sp
            )
        }
        Spacer(Modifier.height(12.dp))

        // 封存按钮
        Button(
            onClick = {
                if (title.isBlank()) {
                    // Checks run in order: title, body, date validity, then future time. The first
                    // failure sets timeError and stops without saving.
                    timeError = ""
                    return@Button
                }
                if (msgContent.isBlank()) {
                    timeError = ""
                    return@Button
                }
                val dateStr = "%04d-%02d-%02d".format(year, month, day)
                val isFuture = try {
                    // Throws for combinations such as day 31 in a 30-day month. The catch below
                    // turns that into an error instead of a crash.
                    val openDateTime = LocalDate.parse(
                        dateStr,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    ).atTime(hour, minute)
                    // Compared with the clock at click time, so an open time equal to or earlier
                    // than now is rejected.
                    openDateTime.isAfter(LocalDateTime.now())
                } catch (e: Exception) {
                    timeError = ""
                    return@Button
                }
                if (!isFuture) {
                    // Past this point timeError is cleared, and createCapsule receives the trimmed
                    // title and body, the date string, the time as HH:mm, the rules and eventId.
                    // The toast and popBackStack follow without waiting for any result.
                    timeError = "打开时间需晚于当前时间"; return@Button
                }
                timeError = null
                val rules =
                    mutableListOf<String>().apply { if (reminderEnabled) add("today") }
                capsuleVM.createCapsule(
                    title.trim(),
                    msgContent.trim(),
                    dateStr,
                    "%02d:%02d".format(hour, minute),
                    rules,
                    eventId = eventId
                )
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
                navController.popBackStack()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = MaterialTheme.shapes.medium
        ) {
            // Label of the button that runs the checks above and saves.
            Text("")
        }

        // Fixed note under the button, always visible.
        Text(
            "封存后不可查看内容，到期自动解锁",
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 4.dp),
            fontSize = 11.sp,
            color = cs.onSurfaceVariant.copy(alpha = 0.5f)
        )
        Spacer(Modifier.height(16.dp))
    }

    // 日期选择弹窗
    if (showDatePicker) {
        // The sheet gets the current five values. On confirm it writes them all back and closes;
        // the sixth callback value is ignored. Dismissing closes it without changing anything.
        DatePickerBottomSheet(
            false,
            year, month, day,
            hour, minute,
            { y, mo, d, h, mi, _ ->
                year = y; month = mo; day = d; hour = h; minute = mi; showDatePicker = false
            },
            { showDatePicker = false }
        )
    }
}
