/*
 * Shows one stored capsule, reveals its content only once canOpen() allows it, and lists its
 * history records with a coloured marker and a label from describeHistoryAction. The screen
 * collects the capsule and its history as Flows from CapsuleViewModel, marks the capsule opened
 * once when it becomes readable, and keeps the window flagged secure while it is on screen. Three
 * state flags control the overlays. The reseal dialog and the date picker sheet hand off to each
 * other, so only one shows at a time. The delete dialog is separate, and both the reseal and
 * delete actions pop back after calling the view model.
 */
package app.ui.screens

import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.CapsuleHistoryEntity
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.canOpen
import androidx.navigation.NavController

@Composable
fun ReadScreen(navController: NavController, capsuleVM: CapsuleViewModel, capsuleId: Long) {
    val context = LocalContext.current
    // Starts as null until the Flow emits, which drives the loading branch below. Null also
    // results if the Flow emits null for an unknown id.
    val capsule by capsuleVM.getById(capsuleId).collectAsState(initial = null)
    // Starts empty, so the history section stays hidden until records arrive.
    val history by capsuleVM.getHistory(capsuleId).collectAsState(initial = emptyList())
    var showReseal by remember { mutableStateOf(false) }
    var showOpenDateDialog by remember { mutableStateOf(false) }
    var showScheduleSheet by remember { mutableStateOf(false) }
    var resealNote by remember { mutableStateOf("") }
    // The date fields only seed the reseal dialog. The reseal button overwrites all three with
    // tomorrow's date before the dialog can show, so these initial values are never displayed.
    var resealYear by remember { mutableIntStateOf(java.time.LocalDate.now().year) }
    var resealMonth by remember { mutableIntStateOf(java.time.LocalDate.now().monthValue) }
    var resealDay by remember { mutableIntStateOf(java.time.LocalDate.now().dayOfMonth + 1) }

    // Kept with rememberSaveable so a configuration change does not reset it and call markAsOpened
    // a second time for the same visit.
    var hasOpenedHistory by rememberSaveable { mutableStateOf(false) }
    // Keyed on id and isOpened, so it reruns when the capsule first loads and again when the
    // stored opened state changes. It does nothing while capsule is null, already opened, or not
    // yet openable.
    LaunchedEffect(capsule?.id, capsule?.isOpened) {
        capsule?.let { c ->
            if (!c.isOpened && !hasOpenedHistory && c.canOpen()) {
                capsuleVM.markAsOpened(c.id)
                hasOpenedHistory = true
            }
        }
    }

    DisposableEffect(Unit) {
        // Requires the composition's context to be an Activity. Any other context makes this cast
        // throw.
        val window = (context as android.app.Activity).window
        // FLAG_SECURE stops screenshots and hides the content in recent-app previews for as long
        // as this screen is composed.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        onDispose {
            // Clearing on dispose gives the flag back to other screens of the same window once the
            // user leaves.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    // Copying the delegated state into a local val lets Kotlin smart-cast it to non-null after the
    // check. The dialog lambdas below also rely on this.
    val current = capsule
    if (current == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("加载中...", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        }
        // The early return skips the body and every dialog, so no dialog can act on a missing
        // capsule.
        return
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(8.dp))

        Text(current.title, fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp))
        // take(10) and take(16) cut the stored strings to their first 10 or 16 characters. Shorter
        // strings are shown whole.
        Text(
            "写于 ${current.createdAt.take(10)}  ·  封存 ${current.openDate}",
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f), fontSize = 11.sp,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp)
        )

        Spacer(Modifier.height(12.dp))

        // The content is rendered only when canOpen() passes. Otherwise a lock placeholder is
        // drawn, so sealed text never reaches the screen.
        if (current.canOpen()) {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
            ) {
                Text(current.content, modifier = Modifier.padding(14.dp), lineHeight = 24.sp, fontSize = 14.sp)
            }
        } else {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
            ) {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("🔒", fontSize = 32.sp)
                    Spacer(Modifier.height(8.dp))
                    Text("此信件尚未到达打开时机", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                }
            }
        }

        if (history.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            Text("时光链", color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 16.dp))
            Spacer(Modifier.height(6.dp))
            history.forEach { record ->
                Row(Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    /**
                     * Each record gets a small square coloured by actionType. Types other than the
                     * three known ones fall back to surfaceVariant.
                     */
                    Surface(Modifier.size(6.dp), shape = MaterialTheme.shapes.extraSmall,
                        color = when(record.actionType) {
                            "create" -> MaterialTheme.colorScheme.primary
                            "unlock" -> MaterialTheme.colorScheme.tertiary
                            "reseal" -> MaterialTheme.colorScheme.secondary
                            else -> MaterialTheme.colorScheme.surfaceVariant
                        }) {}
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(describeHistoryAction(record),
                            color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
                        Text(record.actionDate.take(16),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f), fontSize = 10.sp)
                    }
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            OutlinedButton(onClick = { navController.popBackStack() },
                modifier = Modifier.weight(1f)) { Text("返回", fontSize = 12.sp) }
            // The date fields are reset from a fresh LocalDate, so plusDays(1) handles month and
            // year rollover. The note is also cleared, so every reseal starts blank.
            OutlinedButton(onClick = {
                // Default open date: 1 day from now
                val tomorrow = java.time.LocalDate.now().plusDays(1)
                resealYear = tomorrow.year; resealMonth = tomorrow.monthValue; resealDay = tomorrow.dayOfMonth
                resealNote = ""
                showOpenDateDialog = true
            }, modifier = Modifier.weight(1f)) {
                Text("再次封存", fontSize = 12.sp)
            }
            // Despite the error colour, this button only opens the delete confirmation. Deletion
            // happens in that dialog.
            Button(onClick = { showReseal = true }, modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)) {
                Text("忘记了", fontSize = 12.sp)
            }
        }

        Spacer(Modifier.height(16.dp))
    }

    if (showOpenDateDialog) {
        AlertDialog(
            onDismissRequest = { showOpenDateDialog = false },
            title = { Text("再次封存") },
            text = {
                Column {
                    // Date selector row
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("打开日期", fontSize = 14.sp, modifier = Modifier.width(72.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                        // Hides the dialog before showing the picker sheet. The sheet's confirm
                        // and dismiss callbacks both reopen the dialog, so the two never overlap.
                        TextButton(onClick = { showOpenDateDialog = false; showScheduleSheet = true }) {
                            // Zero-padding gives a fixed-width year-month-day string. For example,
                            // month 3 and day 7 give the suffix "-03-07". The confirm button
                            // builds the same string for reseal.
                            val dateStr = "$resealYear-${resealMonth.toString().padStart(2,'0')}-${resealDay.toString().padStart(2,'0')}"
                            Text(dateStr, fontSize = 14.sp)
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    OutlinedTextField(
                        value = resealNote, onValueChange = { resealNote = it },
                        label = { Text("再次封存留言（可选）") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    val newOpenDate = "$resealYear-${resealMonth.toString().padStart(2,'0')}-${resealDay.toString().padStart(2,'0')}"
                    capsuleVM.reseal(current.id, newOpenDate, resealNote)
                    navController.popBackStack()
                }) { Text("确认") }
            },
            dismissButton = { TextButton(onClick = { showOpenDateDialog = false }) { Text("取消") } }
        )
    }

    // Confirming copies the picked values back into the reseal fields and returns to the dialog.
    // Dismissing returns to the dialog with the previous values unchanged.
    if (showScheduleSheet) {
        // Only year, month and day are kept; the time fields are ignored.
        DatePickerBottomSheet(
            isLunar = false,
            year = resealYear, month = resealMonth, day = resealDay,
            onConfirm = { y, m, d, _, _, _ ->
                resealYear = y; resealMonth = m; resealDay = d
                showScheduleSheet = false; showOpenDateDialog = true
            },
            onDismiss = { showScheduleSheet = false; showOpenDateDialog = true }
        )
    }

    // Confirming calls deleteCapsule with the whole capsule object, not its id, then leaves the
    // screen. Cancelling only closes the dialog.
    if (showReseal) {
        AlertDialog(
            onDismissRequest = { showReseal = false },
            title = { Text("忘记了这封信的内容？") },
            text = { Text("如果你还没想好什么时候再打开，可以不封存。但如果你想把这段记忆留到某个时刻——比如纪念日、一年后——可以重新设定一个打开时间。") },
            confirmButton = {
                TextButton(onClick = {
                    capsuleVM.deleteCapsule(current); navController.popBackStack()
                }) { Text("删除", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { showReseal = false }) { Text("取消") } }
        )
    }
}

/**
 * Builds the label for one history record. "create" and "reseal" append the target open date only
 * when it is non-null, and "reseal" also appends the note when present. Any other actionType is
 * returned unchanged as its own label.
 */
fun describeHistoryAction(h: CapsuleHistoryEntity): String {
    return when (h.actionType) {
        "create" -> "写下并封存${if (h.targetOpenDate != null) " → ${h.targetOpenDate}" else ""}"
        "unlock" -> "解锁 · 已阅读"
        "reseal" -> "再次封存${if (h.targetOpenDate != null) " → ${h.targetOpenDate}" else ""}${if (h.note != null) " · ${h.note}" else ""}"
        else -> h.actionType
    }
}
