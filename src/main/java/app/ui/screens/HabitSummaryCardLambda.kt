/*
 * Draws one habit's summary in a padded column. It starts with a header row holding the icon, the
 * name and a type badge. A row of mini statistics follows, and which ones appear depends on
 * habit.type. Then comes an optional subtitle, and for counter habits a usage bar with a
 * consumed/total label. Most figures arrive as precomputed constructor values, while counter
 * figures are queried from MainViewModel during composition. Non-counter statistics give miniStat
 * a value string and its signed difference from a target, and counter statistics pass 0 instead.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * Content of a habit summary card: header, per-type stats, subtitle and, for counters, a usage bar.
 */
internal class HabitSummaryCardLambda(
    private val subtitle: String,
    private val habit: Habit,
    private val viewModel: MainViewModel,
    private val doneCount: Int,
    private val targetCount: Int,
    private val monthDoneCount: Int,
    private val monthTargetCount: Int,
    private val doneMinutes: Int,
    private val targetMinutes: Int,
    private val plannedMinutes: Int,
    private val plannedTargetMinutes: Int,
    private val savedAmount: Double,
    private val savingsGoal: Double,
    private val remainingAmount: Double,
    private val remainingGoal: Double
) {
    /**
     * This must run inside composition because it reads MaterialTheme colors and remembers the bar
     * drawer.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Header with icon and name
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.padding(14.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                androidx.compose.material3.Text(text = habit.icon, fontSize = 20.sp)
                androidx.compose.foundation.layout.Spacer(
                    modifier = androidx.compose.ui.Modifier.width(8.dp)
                )
                // weight(1f) gives the name all the width left after the unweighted icon, spacer
                // and badge are measured, so the badge stays pinned at the row's end.
                androidx.compose.material3.Text(
                    text = habit.name,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    modifier = androidx.compose.ui.Modifier.weight(1f)
                )
                val typeLabel = when (habit.type) {
                    "timed" -> ""
                    "counter" -> ""
                    "savings" -> ""
                    else -> ""
                }
                // The badge is clipped to 6dp corners before the 40%-alpha background is applied,
                // so the tint follows the rounded shape. Padding comes after the background, so it
                // sits inside the tinted area.
                androidx.compose.material3.Text(
                    text = typeLabel,
                    fontSize = 11.sp,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    modifier = androidx.compose.ui.Modifier
                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(6.dp))
                        .background(
                            androidx.compose.material3.MaterialTheme.colorScheme.primaryContainer
                                .copy(alpha = 0.4f)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                )

            }
            Spacer(modifier = Modifier.height(6.dp))
            // Every miniStat gets weight(1f), so the stats share the full width equally. Timed and
            // savings habits show four stats, counters three, and any other type two.
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                verticalAlignment = androidx.compose.ui.Alignment.Top
            ) {
                if (habit.type != "counter") {
                    miniStat(
                        "",
                        "${doneCount}",
                        (doneCount - targetCount),
                        Modifier.weight(1f)
                    )
                    // The month stat shows done days over the current month's length, for example
                    // "12/31" in a 31-day month. Its difference still uses monthTargetCount, not
                    // the month length.
                    miniStat(
                        "",
                        "${monthDoneCount}/${
                            java.time.LocalDate.now().lengthOfMonth()
                        }",
                        monthDoneCount - monthTargetCount,
                        Modifier.weight(1f)
                    )
                }
                // Integer division floors minutes to whole hours before subtracting. For example,
                // 130 done and 90 target minutes show "2" with a difference of 2 - 1 = 1, even
                // though the real gap is 40 minutes.
                if (habit.type == "timed") {
                    miniStat(
                        "",
                        "${doneMinutes / 60}",
                        (doneMinutes / 60) - (targetMinutes / 60),
                        Modifier.weight(1f)
                    )
                    miniStat(
                        "",
                        "${plannedMinutes / 60}",
                        (plannedMinutes / 60) - (plannedTargetMinutes / 60),
                        Modifier.weight(1f)
                    )
                }
                if (habit.type == "savings") {
                    // toInt truncates toward zero. A saved amount of 12.5 against a goal of 20.0
                    // gives -7.5, which becomes -7.
                    miniStat("", "$savedAmount", (savedAmount - savingsGoal).toInt(), Modifier.weight(1f))
                    miniStat("", "$remainingAmount", (remainingAmount - remainingGoal).toInt(), Modifier.weight(1f))
                }
                if (habit.type == "counter") {
                    // remaining is total minus consumed and can go negative when consumed exceeds
                    // total.
                    val total = viewModel.getCounterTotalCount(habit)
                    val consumed = viewModel.getCounterConsumedCount(habit.id)
                    val remaining = total - consumed
                    val rAmount = viewModel.getCounterRemainingAmount(habit)
                    miniStat("", "${consumed}", 0, Modifier.weight(1f))
                    miniStat("", "${remaining}", 0, Modifier.weight(1f))
                    miniStat("", "${String.format("", rAmount)}", 0, Modifier.weight(1f))
                }
            }

            // Subtitle
            if (subtitle.isNotBlank() && habit.type != "counter") {
                Spacer(modifier = Modifier.height(4.dp))
                // The subtitle uses a fixed orange color instead of a theme color and is capped at
                // one line.
                androidx.compose.material3.Text(
                    text = subtitle,
                    color = androidx.compose.ui.graphics.Color(0xFFF57C00),
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }

            // Counter: usage bar + low-remaining badge
            if (habit.type == "counter") {
                // The counter values are fetched from the view model a second time, separately
                // from the stats row above. Both places must stay in step with the same view-model
                // methods.
                val total = viewModel.getCounterTotalCount(habit)
                val consumed = viewModel.getCounterConsumedCount(habit.id)
                val remaining = total - consumed
                val usedBonus = viewModel.getCounterUsedBonus(habit)
                val usedPaid = viewModel.getCounterUsedPaid(habit)
                // With a total of 0 or less, neither the bar nor the low-remaining badge is drawn,
                // even though remaining could then be 5 or less.
                if (total > 0) {
                    Spacer(modifier = Modifier.height(6.dp))
                    androidx.compose.foundation.layout.Row(
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        val dividerColor = androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant

                        // The remember keys include dividerColor, so a theme change rebuilds the
                        // drawer along with changes to the used counts or total. Otherwise the
                        // same instance is reused across recompositions.
                        val drawer = androidx.compose.runtime.remember(usedBonus, total, usedPaid, dividerColor) {
                            CounterRingDrawer(usedBonus, total, usedPaid, dividerColor)
                        }
                        // CounterRingDrawer serves as the DrawScope callback. A 3dp corner radius
                        // on a 6dp-high canvas gives the bar fully rounded ends.
                        androidx.compose.foundation.Canvas(
                            modifier = androidx.compose.ui.Modifier
                                .weight(1f)
                                .height(6.dp)
                                .clip(RoundedCornerShape(3.dp)),
                            onDraw = drawer
                        )
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
                        androidx.compose.material3.Text(
                            text = "${consumed}/${total}",
                            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )
                    }

                    // The check also fires at zero and at negative remaining values, not only for
                    // small positive counts.
                    if (remaining <= 5) {
                        Spacer(modifier = Modifier.height(2.dp))
                        androidx.compose.material3.Text(
                            text = "",
                            fontSize = 11.sp,
                            color = androidx.compose.ui.graphics.Color(0xFFE53935),
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                        )
                    }
                }
            }


        }
    }
}
