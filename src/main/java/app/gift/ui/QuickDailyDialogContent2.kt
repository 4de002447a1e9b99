/*
 * Builds a scrollable form that reads and writes all of its editable values (direction, date,
 * time, note and contact) through MutableState held by the caller. Two chips write GIVE or RECEIVE
 * into direction, and their labels depend on actionType. A read-only date-time field opens a
 * picker dialog. The picker's values are seeded from dateStr and timeStr and passed to
 * QuickDailyDialogContent together with both strings. On confirm, parseDateTimeMillis turns the
 * strings into epoch milliseconds, which are passed with the other values to vm.createDailyRecord.
 */
package app.gift.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norrano.zltx.viewmodel.GiftViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * Form for recording one entry for senderName. Saving is disabled, and its click ignored, unless
 * noName is true. On save note and contact are trimmed. The dialog is dismissed before the record
 * goes to vm.
 */
@Composable
internal fun QuickDailyDialogContent2(
    giftName: String,
    senderName: String,
    noName: Boolean,
    actionType: String,
    direction: MutableState<String>,
    dateStr: MutableState<String>,
    timeStr: MutableState<String>,
    textContent: MutableState<String>,
    textLocation: MutableState<String>,
    vm: GiftViewModel,
    relationTag: String?,
    onDismiss: () -> Unit,
) {
    val dp20 = 20.dp
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dp20)
            .padding(top = dp20, bottom = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // ── 标题 ──
        Text("记$giftName · $senderName", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

        // ── 方向选择 ──
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.Top) {
            // Selected only when direction holds exactly GIVE, so any value other than GIVE or
            // RECEIVE leaves both chips unselected. An actionType outside HELP, PRESENT and TREAT
            // gets the TREAT wording.
            FilterChip(
                selected = direction.value == "GIVE",
                onClick = { direction.value = "GIVE" },
                label = {
                    val label = when (actionType) {
                        "HELP" -> "我帮对方"
                        "PRESENT" -> "我送对方"
                        "TREAT" -> "我请对方"
                        else -> "我请对方"
                    }
                    Text(label)

                },
            )
            // Mirrors the GIVE chip. Tapping it writes RECEIVE into the caller's direction state,
            // which the save button later passes to vm as it stands.
            FilterChip(
                selected = direction.value == "RECEIVE",
                onClick = { direction.value = "RECEIVE" },
                label = {
                    val label = when (actionType) {
                        "HELP" -> "对方帮我"
                        "PRESENT" -> "对方送我"
                        "TREAT" -> "对方请我"
                        else -> "对方请我"
                    }
                    Text(label)

                },
            )
        }

        // ── 日期时间 ──
        val showPicker = remember { mutableStateOf(false) }

        // The field and the overlay share this Box. The overlay is declared second, so it is drawn
        // on top, and matchParentSize makes it cover the whole field.
        Box(Modifier.fillMaxWidth()) {
            // Shows the date and time joined by one space, e.g. 2024-03-05 09:30. Typed edits are
            // discarded, so the picker is the only way to change the value.
            OutlinedTextField(
                value = "${dateStr.value} ${timeStr.value}",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                label = { Text("日期时间") },
                singleLine = true,
            )
            // 覆盖在只读输入框上，点击后打开日期时间选择
            Box(Modifier.matchParentSize().clickable { showPicker.value = true })
        }

        // This branch is composed only while showPicker is true. The remembered values below are
        // therefore dropped on close and re-seeded from dateStr and timeStr each time the picker
        // reopens.
        if (showPicker.value) {
            // Splits 2024-03-05 into [2024, 3, 5] and 09:30 into [9, 30]. Non-numeric pieces are
            // discarded by mapNotNull.
            val curDateParts = dateStr.value.split("-").mapNotNull { it.toIntOrNull() }
            val curTimeParts = timeStr.value.split(":").mapNotNull { it.toIntOrNull() }

            // Each missing part falls back to the current device time on its own, so an empty
            // dateStr opens the picker on today's date.
            val curYear = curDateParts.getOrNull(0) ?: Calendar.getInstance().get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so the +1 makes the fallback match the 1-based month
            // parsed from the text.
            val curMonth = curDateParts.getOrNull(1) ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
            val curDay = curDateParts.getOrNull(2) ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val curHour = curTimeParts.getOrNull(0) ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val curMin = curTimeParts.getOrNull(1) ?: Calendar.getInstance().get(Calendar.MINUTE)

            // These hold the picker's in-progress values apart from dateStr and timeStr, which are
            // passed alongside them.
            val year = remember { mutableIntStateOf(curYear) }
            val month = remember { mutableIntStateOf(curMonth) }
            val day = remember { mutableIntStateOf(curDay) }
            val hour = remember { mutableIntStateOf(curHour) }
            val minute = remember { mutableIntStateOf(curMin) }
            // usePlatformDefaultWidth = false removes the platform's default dialog width, so the
            // content sets its own width. A dismiss request only clears showPicker and leaves
            // dateStr and timeStr unchanged.
            Dialog(
                onDismissRequest = { showPicker.value = false },
                properties = DialogProperties(usePlatformDefaultWidth = false),
            ) {
                // QuickDailyDialogContent returns a function, and the trailing () invokes it
                // inside the dialog's content.
                QuickDailyDialogContent(
                    year, month, day, hour, minute, dateStr, timeStr, showPicker
                )()

            }
        }

        // ── 备注 ──
        OutlinedTextField(
            value = textContent.value,
            onValueChange = { textContent.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            label = { Text("备注") },
        )

        // ── 联系人 ──
        OutlinedTextField(
            value = textLocation.value,
            onValueChange = { textLocation.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
            label = { Text("联系人") },
        )

        // ── 确认按钮 ──
        Button(
            onClick = {
                // 先验证和计算必要数据
                if (!noName) return@Button

                val eventDateMillis = parseDateTimeMillis(dateStr.value, timeStr.value)

                onDismiss()
                vm.createDailyRecord(
                    giverName = senderName,
                    relationTag = relationTag,
                    direction = direction.value,
                    recordType = actionType,
                    description = textContent.value.trim(),
                    notes = textLocation.value.trim(),
                    eventTime = eventDateMillis
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),

            enabled = noName,
            shape = RoundedCornerShape(8.dp),
        ) {
            Text("确认保存")
        }
    }
}

/** "yyyy-MM-dd" and "HH:mm" as epoch milliseconds in the device zone; unparsable text gives now. */
private fun parseDateTimeMillis(date: String, time: String): Long = try {
    // Both strings must match the pattern exactly. For example, 2024-03-05 with 09:30 parses, but
    // 2024-3-5 or 9:30 does not, because MM, dd and HH each need two digits.
    LocalDateTime.parse("$date $time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
} catch (e: Exception) {
    // Any parse failure, including an empty date or time, records the moment of saving instead of
    // throwing.
    System.currentTimeMillis()
}
