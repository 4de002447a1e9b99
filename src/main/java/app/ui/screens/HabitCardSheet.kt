/*
 * Renders a padded summary of one habit's counts inside the caller's column, followed by two
 * action buttons. The caller computes every count and the completion rate and passes them in, so
 * this function only lays them out. It picks colours and which rows appear from remainingCount,
 * pendingCount and habit.bonusCount. The shared showConfirmDialog state goes to both button
 * actions, and the check-in action also receives viewModel, habit and remainingCount.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Bottom sheet content listing a habit's counts, followed by a cancel and a check-in button.
 */
@Composable
fun ColumnScope.HabitCardSheet(
    habit: Habit,
    remainingCount: Int,
    completedCount: Int,
    targetCount: Int,
    bonusCount: Int,
    pendingCount: Int,
    completionRate: Double,
    showConfirmDialog: MutableState<Boolean>,
    viewModel: MainViewModel
) {
    // The 24 dp horizontal padding applies to every row and to the button row below, because they
    // all sit in this one column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 24f.dp
        )
    ) {
        Text(
            text = "",
            fontSize = 16f.sp,
            fontWeight = FontWeight(500)
        )
        Spacer(modifier = Modifier.height(16f.dp))
        // Each count row puts its label at the start and its value at the end, using SpaceBetween
        // across the full width. The completed, target and remaining rows are always shown,
        // whatever their values.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14f.sp
            )
            Text(
                text = "$completedCount",
                fontSize = 14f.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(modifier = Modifier.height(4f.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14f.sp
            )
            Text(
                text = "$targetCount",
                fontSize = 14f.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(modifier = Modifier.height(4f.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14f.sp
            )
            // The threshold is inclusive. A remainingCount of 5 takes the fixed colour, while 6
            // falls back to the theme primary. Zero and negative counts also take the fixed
            // colour.
            val color = if (remainingCount <= 5) Color(
                4293212469L
            ) else MaterialTheme.colorScheme.primary
            Text(
                text = "$remainingCount",
                color = color,
                fontSize = 14f.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Whether this row appears depends on habit.bonusCount, but the value shown is the
        // bonusCount parameter. So a habit with a zero field hides the row even if the parameter
        // is positive, and the reverse.
        if (habit.bonusCount > 0) {
            Spacer(modifier = Modifier.height(4f.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14f.sp
                )
                Text(
                    text = "$bonusCount",
                    color = Color(4283215696L),
                    fontSize = 14f.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Spacer(modifier = Modifier.height(4f.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14f.sp
            )
            // Any pending count above zero switches to a fixed colour, while zero keeps onSurface.
            Text(
                text = "$pendingCount",
                color = if (pendingCount > 0) Color(
                    4282557941L
                ) else MaterialTheme.colorScheme.onSurface,
                fontSize = 14f.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // This rate row and the notice below use complementary tests on remainingCount, so exactly
        // one of them appears. Once remainingCount reaches zero, completionRate is no longer
        // shown.
        if (remainingCount > 0) {
            Spacer(modifier = Modifier.height(4f.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14f.sp
                )
                Text(
                    text = String.format("", completionRate),
                    fontSize = 14f.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // The notice reuses the colour value of the low-remaining count. Its 12 dp gap is wider
        // than the 4 dp gaps between count rows.
        if (remainingCount <= 0) {
            Spacer(modifier = Modifier.height(12f.dp))
            Text(
                text = "次数已用完，请续费！",
                color = Color(4293212469L),
                fontSize = 14f.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        val spacerStart = Modifier
        val spacerHeight = 16f
        Spacer(modifier = spacerStart.height(spacerHeight.dp))
        // Arrangement.End pushes both buttons to the trailing edge, with the cancel action first,
        // then check-in, and 8 dp between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Because remember has no keys, the lambda from hideFlagAction is built on first
            // composition and reused afterwards. It keeps that lambda even if a later
            // recomposition passes a different showConfirmDialog instance.
            TextButton(
                onClick = remember { hideFlagAction(showConfirmDialog) },
                content = { Text(text = "") }
            )
            Spacer(modifier = Modifier.width(8f.dp))
            // Unlike the cancel action, this one is built on every recomposition, so it always
            // receives the current remainingCount, viewModel, habit and dialog state. The button
            // is not disabled at zero; only its label changes, on the same remainingCount > 0 test
            // as the rate row.
            TextButton(
                onClick = CheckInAction3(
                    remainingCount,
                    viewModel,
                    habit,
                    showConfirmDialog
                ),
                content = { Text(if (remainingCount > 0) "确认使用" else "已用完") }
            )
        }
        Spacer(modifier = Modifier.height(24f.dp))
    }
}
