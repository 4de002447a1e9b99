/*
 * Draws the body of a habit card: an icon tile, the habit name and subtitle, one action area on
 * the right, and an edit/delete dropdown. The caller owns all mutable UI state, including the
 * timer values, the dialog flags and the menu flag, and passes it in as `MutableState` objects.
 * Buttons on the card write to these objects so the caller can react, and some buttons call
 * `MainViewModel` directly. The action area checks `isDone` first, then `isTimer`, then
 * `habit.type`, so a finished habit never shows timer or check-in controls.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Holds a snapshot of one habit's display values together with shared state handles and callbacks.
 * A new instance is needed whenever the plain values such as `isDone`, `subtitle` or `canStart`
 * change, because they are read-only here.
 */
class HabitCardContent(
    private val isDone: Boolean,
    private val isTimer: Boolean,
    private val viewModel: MainViewModel,
    private val habit: Habit,
    private val subtitle: String,
    private val elapsedSeconds: MutableState<Int>,
    private val isTimerRunning: MutableState<Boolean>,
    private val canStart: Boolean,
    private val showTimedDialog: MutableState<Boolean>,
    private val showSavingsDialog: MutableState<Boolean>,
    private val showCounterDialog: MutableState<Boolean>,
    private val showSimpleDialog: MutableState<Boolean>,
    private val onEdit: () -> Unit,
    private val onNoteSubmit: (String) -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val onMenuEdit: () -> Unit,
    private val onMenuDelete: () -> Unit
) {
    /**
     * `Content` extends `ColumnScope`, so it can only be called inside a `Column`. The card row
     * and the dropdown are emitted as siblings in that caller's column.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon tile has a fixed size of 44dp, so `habit.icon` is expected to be a short
            // glyph at 22sp rather than longer text.
            Box(
                Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                Text(habit.icon, fontSize = 22.sp)
            }
            Spacer(Modifier.width(12.dp))
            // `weight(1f)` comes from the surrounding `Row`. The text column takes the leftover
            // width, which keeps the action buttons at their natural size on the right.
            Column(Modifier.weight(1f)) {
                Text(
                    habit.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                // `maxLines = 1` keeps a long subtitle from growing the card's height. The same
                // subtitle string is also passed to `onNoteSubmit` in the check-in branch below.
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
            // This branch shows a disabled button with an empty click handler. It acts only as a
            // status badge, and it takes priority over an active timer.
            if (isDone) {
                Button(
                    onClick = {},
                    enabled = false,
                    modifier = Modifier.height(32.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE8F5E9)),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                ) { Text("已完成", color = Color.White, fontSize = 12.sp) }
            } else if (isTimer) {
                // `isPaused` is read by delegation during composition, so a change to the view
                // model's paused state recomposes this row and swaps the play/pause glyph.
                val isPaused by viewModel.timerIsPaused
                // The value is formatted as whole minutes and leftover seconds, each padded to two
                // digits. For example, 125 seconds gives "02:05". Minutes are not wrapped at 60,
                // so 3725 seconds gives "62:05".
                val mm = "%02d:%02d".format(elapsedSeconds.value / 60, elapsedSeconds.value % 60)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    Button(
                        onClick = { if (isPaused) viewModel.resumeTimer() else viewModel.pauseTimer() },
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFA726)),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        // The `if` expression is the right operand of `+`. The label is therefore
                        // the time, a space, the section sign, then "▶" while paused or "⏸" while
                        // running.
                        Text("$mm §" + if (isPaused) "▶" else "⏸", color = Color.White, fontSize = 12.sp)
                    }
                    // This button only sets the caller's `isTimerRunning` flag to false. It does
                    // not call the view model, so any follow-up work depends on whoever observes
                    // that flag.
                    Button(
                        onClick = { isTimerRunning.value = false },
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CAF50)),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp)
                    ) { Text("§", color = Color.White, fontSize = 12.sp) }
                }
            } else {
                // Each type is matched by exact, case-sensitive string comparison. A type that
                // matches none of these values falls through to the final generic button.
                if (habit.type == "timed") {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                        // The button stays enabled even when `canStart` is false; in that case a
                        // click does nothing. When allowed, `completeHabitTask` is called with a
                        // null second argument, unlike the dialog paths.
                        Button(
                            onClick = { if (canStart) viewModel.completeHabitTask(habit, null) },
                            modifier = Modifier.height(32.dp),
                            shape = RoundedCornerShape(18.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4A90D9)),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                        ) { Text("可打卡", color = Color.White, fontSize = 12.sp) }
                        // This button only raises the caller's `showTimedDialog` flag. The dialog
                        // and its result are handled outside this class.
                        Button(
                            onClick = { showTimedDialog.value = true },
                            modifier = Modifier.height(32.dp),
                            shape = RoundedCornerShape(18.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF78909C)),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                        ) { Text("记录", color = Color.White, fontSize = 12.sp) }
                    }
                } else if (habit.type == "savings") {
                    // Savings habits have a single button, and it only opens the caller's savings
                    // dialog through `showSavingsDialog`.
                    Button(
                        onClick = { showSavingsDialog.value = true },
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFA726)),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                    ) { Text("存入", color = Color.White, fontSize = 12.sp) }
                } else if (habit.type == "counter") {
                    // Counter habits likewise only raise `showCounterDialog`. No count is changed
                    // here.
                    Button(
                        onClick = { showCounterDialog.value = true },
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF26A69A)),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                    ) { Text("记录", color = Color.White, fontSize = 12.sp) }
                } else if (habit.type == "simple" && habit.targetQuantity > 0) {
                    // This button raises `showSimpleDialog` so the caller can collect a quantity
                    // toward the positive target.
                    Button(
                        onClick = { showSimpleDialog.value = true },
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4A90D9)),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                    ) { Text("打卡", color = Color.White, fontSize = 12.sp) }
                } else {
                    // For "checkin" habits, the click submits the current subtitle text through
                    // `onNoteSubmit`. Every other type reaching this branch, including simple
                    // habits with no target, calls `onEdit` instead.
                    Button(
                        onClick = { if (habit.type != "checkin") onEdit() else onNoteSubmit(subtitle) },
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(18.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4A90D9)),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)
                    ) { Text("打卡", color = Color.White, fontSize = 12.sp) }
                }
            }
        }
        // Visibility is driven entirely by the caller's `menuExpanded`, since nothing in this
        // class sets it to true. Each item clears the flag before running its callback, so the
        // menu is already closed when edit or delete logic runs.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            content = {
                DropdownMenuItem(
                    text = { Text("编辑") },
                    onClick = { menuExpanded.value = false; onMenuEdit() }
                )
                DropdownMenuItem(
                    text = { Text("删除", color = MaterialTheme.colorScheme.error) },
                    onClick = { menuExpanded.value = false; onMenuDelete() }
                )
            }
        )
    }
}
