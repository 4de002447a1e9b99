/*
 * Bottom sheet that edits the lunar reminder settings: an on/off switch, a 24-hour "HH:mm" time
 * and a set of advance-day keys. Edits live in local state seeded from the parameters and reach
 * the caller only when the save button passes all three to onSave. Dismissing the sheet drops
 * them. The time row opens a platform TimePickerDialog that writes its pick back into the local
 * time.
 */
package ui.components

import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 农历提醒设置：初一、十五提醒开关、提醒时间与提前天数。onSave gets (enabled, "HH:mm", days).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LunarReminderSheet(
    enabled: Boolean,
    time: String,
    advanceDays: Set<String>,
    onSave: (Boolean, String, Set<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // remember has no keys, so these copies are seeded once per composition. Later changes to
    // enabled, time or advanceDays from the caller are not picked up while the sheet stays shown.
    val isEnabled = remember { mutableStateOf(enabled) }
    val timeText = remember { mutableStateOf(time) }
    val days = remember { mutableStateOf(advanceDays) }
    // A swipe-down or outside tap only calls onDismiss, so unsaved edits are lost.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("初一、十五提醒", modifier = Modifier.weight(1f), fontSize = 16.sp)
            Switch(checked = isEnabled.value, onCheckedChange = { isEnabled.value = it })
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("提醒时间", modifier = Modifier.weight(1f), fontSize = 14.sp)
            // Appending 8 and 0 guarantees at least two elements to destructure, so a malformed
            // time never throws. For example, "21:30" gives [21, 30, 8, 0], so h=21 and m=30;
            // unparsable parts become 0.
            TextButton(onClick = {
                val (h, m) = timeText.value.split(":").map { it.toIntOrNull() ?: 0 } + listOf(8, 0)
                TimePickerDialog(context, { _, hour, minute ->
                    timeText.value = "%02d:%02d".format(hour, minute)
                }, h, m, true).show()
            }) { Text(timeText.value) }
        }
        Text(
            "提前提醒",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The keys are day counts as strings. Each tap builds a new set (minus or plus the
            // key), so the state holder sees a change and the chips recompose. For example, {"1"}
            // tapping 3天 gives {"1","3"}. Keys outside these four pass through to onSave
            // unchanged.
            listOf("0" to "当天", "1" to "1天", "3" to "3天", "7" to "7天").forEach { (day, label) ->
                FilterChip(
                    selected = day in days.value,
                    onClick = { days.value = if (day in days.value) days.value - day else days.value + day },
                    label = { Text(label) }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The sheet does not call onDismiss here; closing it after saving is up to the caller.
        Button(
            onClick = { onSave(isEnabled.value, timeText.value, days.value) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
        ) { Text("保存") }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
