/*
 * Renders the summary card for one habit as a Compose layout: a header with the icon, the name and
 * a description chosen by habit type, followed by stat rows that depend on `habit.type`. All
 * figures come from the constructor values or from `MainViewModel` getters called while the body
 * composes, and nothing is stored or changed here. Callers invoke the instance like a function
 * through its `invoke` operator, from inside a composable context. The values "timed", "counter"
 * and "savings" each add their own section. Every type except "counter" also gets the shared total
 * and streak row.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.CheckInRecord
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

// Content of the summary card on the habit detail screen.
class HabitDetailCardContent(
    private val habit: Habit,
    private val checkIns: List<CheckInRecord>,
    private val viewModel: MainViewModel,
    private val habitId: Long,
    private val weekDuration: Int
) {
        @Composable
        operator fun invoke(
            cardScope: ColumnScope
        ) {
            // A single 16dp inner padding wraps every section, so the header, the stat rows and
            // the counter details all share the same inset.
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // `clip` comes before `background`, so the half-transparent `primaryContainer`
                    // tint is cut to the 12dp rounded corners. If the order were swapped, the tint
                    // would fill the square 48dp box.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(
                                RoundedCornerShape(12.dp)
                            )
                            .then(
                                Modifier.background(MaterialTheme.colorScheme.primaryContainer.copy(
                                    alpha = .5f
                                )))
                        ,
                        contentAlignment = Alignment.Center
                    ) {
                        // `habit.icon` is drawn as text at 26sp, centred in the box by
                        // `contentAlignment`, not loaded as an image resource.
                        Text(habit.icon, fontSize = 26.sp)
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(
                            habit.name,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        // The match is on exact strings. Any other value, including an unexpected
                        // type, falls to the default description. Only the "timed" branch
                        // interpolates `habit.targetDuration`, shown with a minute unit.
                        val typeDesc = when (habit.type) {
                            "timed" -> "计时打卡 · 目标${habit.targetDuration}分钟"
                            "counter" -> "计次打卡"
                            "savings" -> "存钱打卡"
                            else -> "普通打卡"
                        }
                        Text(
                            typeDesc,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))

                // Counter habits get no total-checks and streak row. Every other type, including
                // unrecognised ones, shows it before any type-specific section.
                if (habit.type != "counter") {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each `StatColumn` gets `weight(1f)`, so the three columns split the row
                        // width into equal thirds whatever their text length.
                        StatColumn("总打卡", "${habit.totalChecks}天", Modifier.then(Modifier.weight(1f)))
                        StatColumn("连续", "${habit.streak}天", Modifier.then(Modifier.weight(1f)))
                        // The longest streak is recomputed during composition from the current
                        // value of `habitCheckDates`, looked up by `habitId`. If the map has no
                        // entry for the id, an empty set is passed instead of null.
                        StatColumn(
                            "最长连续", "${
                                viewModel.calculateLongestStreak(
                                    viewModel.habitCheckDates.value[habitId] ?: emptySet()
                                )
                            }天", Modifier.then(
                                Modifier
                                    .weight(1f)
                            )
                        )
                    }
                }

                if (habit.type == "timed") {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The fold starts at 0 and adds each record's `duration` as an Int, so an
                    // empty `checkIns` list gives 0.
                    val totalSeconds = checkIns.fold(0) { acc: Int, it: CheckInRecord -> acc + it.duration }
                    // Integer division truncates. For example, durations 90, 150 and 45 sum to
                    // 285, which becomes 4 minutes rather than 4.75.
                    val totalMinutes = totalSeconds / 60
                    // The average divides the already truncated minutes by the record count, and
                    // the empty-list guard avoids a division by zero. With the example above, 4 /
                    // 3 shows as 1.
                    val avgMinutes = if (checkIns.isNotEmpty()) totalMinutes / checkIns.size else 0
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        StatColumn("累计时长", "${totalMinutes}分", Modifier.then(Modifier.weight(1f)))
                        StatColumn("平均每次", "${avgMinutes}分", Modifier.then(Modifier.weight(1f)))
                        // `weekDuration` is shown exactly as passed in, labelled as minutes, with
                        // no conversion here.
                        StatColumn("本周累计", "${weekDuration}分", Modifier.then(Modifier.weight(1f)))
                    }
                }

                if (habit.type == "savings") {
                    Spacer(modifier = Modifier.height(8.dp))
                    // All three savings figures are looked up by `habitId`. Their values are
                    // interpolated with default `toString` formatting, unlike the counter section,
                    // which formats amounts with `%.0f`.
                    val totalIncome = viewModel.getTotalIncome(habitId)
                    val weekIncome = viewModel.getWeekIncome(habitId)
                    val monthIncome = viewModel.getMonthIncome(habitId)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        StatColumn("累计存入", "${totalIncome}元", Modifier.then(Modifier.weight(1f)))
                        StatColumn(
                            "本周存入",
                            "${weekIncome}元",
                            Modifier.then(Modifier.weight(1f))
                        )
                        StatColumn(
                            "本月存入",
                            "${monthIncome}元",
                            Modifier.then(Modifier.weight(1f))
                        )
                    }
                }

                if (habit.type == "counter") {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Some counter figures are looked up by `habit` and others by `habitId`, so
                    // both constructor values need to describe the same habit for the numbers to
                    // agree. The remaining count is simply total minus consumed.
                    val totalCount = viewModel.getCounterTotalCount(habit)
                    val consumedCount = viewModel.getCounterConsumedCount(habitId)
                    val remainingCount = totalCount - consumedCount
                    val usedBonus = viewModel.getCounterUsedBonus(habit)
                    val usedPaid = viewModel.getCounterUsedPaid(habit)
                    val remainingBonus = viewModel.getCounterRemainingBonus(habit)
                    val remainingPaid = viewModel.getCounterRemainingPaid(habit)
                    val remainingAmount = viewModel.getCounterRemainingAmount(habit)
                    val actualUnitPrice = viewModel.getCounterActualUnitPrice(habit)
                    val totalSaved = viewModel.getCounterTotalSaved(habit)

                    // The modifier order matters here. Width is filled first, then the rounded
                    // tint is drawn, and then the vertical padding is applied inside the tinted
                    // area. The 8dp therefore becomes coloured space around the centred plan text.
                    Box(
                        Modifier.then(
                            Modifier.fillMaxWidth()
                        )
                            .background(
                                MaterialTheme.colorScheme.surfaceVariant.copy(
                                    alpha = .4f
                                ),
                                RoundedCornerShape(6.dp)
                            )
                            .then(Modifier.padding(vertical = 8.dp))
                        ,
                        contentAlignment = Alignment.Center
                    ) {
                        // `%.0f` prints no decimals and rounds half up, so 99.5 shows as "100". It
                        // uses the default locale. The plan line combines the recharge amount, the
                        // unit price and `bonusCount`.
                        Text(
                            "充值${"%.0f".format(habit.totalAmount)}元·${"%.0f".format(habit.unitPrice)}元/次·送${habit.bonusCount}次",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // These three weighted columns show total, consumed and remaining counts,
                    // using the same equal-thirds layout as the stat rows above.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        StatColumn(
                            "总次数",
                            "${totalCount}次",
                            Modifier.then(Modifier.weight(1f))
                        )
                        StatColumn(
                            "已消费",
                            "${consumedCount}次",
                            Modifier.then(Modifier.weight(1f))
                        )
                        StatColumn(
                            "剩余",
                            "${remainingCount}次",
                            Modifier.then(Modifier.weight(1f))
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // `SpaceBetween` pushes the label to the left edge and the value to the right
                    // edge, with no fixed gap between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            "折后单价",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp
                        )
                        // The saving suffix appears only when there are bonus uses. For example,
                        // `unitPrice` 30 and `actualUnitPrice` 25 give " (省5元)". With `bonusCount`
                        // 0 the suffix is an empty string, so only the price is shown.
                        val savingsText =
                            if (habit.bonusCount > 0) " (省${"%.0f".format(habit.unitPrice - actualUnitPrice)}元)" else ""
                        Text(
                            "${"%.0f".format(actualUnitPrice)}元/次${savingsText}",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                    // A 4dp gap separates the unit-price line from the remaining-amount line. Both
                    // use the same label-left, value-right layout.
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            "剩余金额",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp
                        )
                        // The remaining amount is rounded to whole units with `%.0f`, matching the
                        // other money values in this section.
                        Text(
                            "${"%.0f".format(remainingAmount)}元",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The two inner rows take `weight(1f)` each. The left half starts with its
                    // swatch, and the right half is end-aligned with its swatch last, so the two
                    // labels mirror each other across the card.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier = Modifier.then(
                                Modifier
                                    .weight(1f)
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 8dp swatch uses the same green as the used-bonus text beside it,
                            // and that green matches the colour named in the legend below the
                            // progress bar.
                            Box(
                                modifier = Modifier.then(
                                    Modifier.size(8.dp)
                                )
                                    .background(Color(0xFF4CAF50), RoundedCornerShape(2.dp))
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                "已用赠送 ${usedBonus}次",
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                color = Color(0xFF4CAF50)
                            )
                        }
                        Row(
                            modifier = Modifier.then(Modifier.weight(1f)),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "已用充值 ${usedPaid}次",
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                color = Color(0xFF42A5F5)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The blue swatch and text colour match the paid-usage colour named in
                            // the legend.
                            Box(
                                modifier = Modifier.then(
                                    Modifier.size(8.dp)
                                )
                                    .background(Color(0xFF42A5F5), RoundedCornerShape(2.dp))
                            )
                        }
                    }
                    // This row uses the same two equal weights as the usage row above. The
                    // remaining-bonus count therefore sits under the used-bonus label, and the
                    // end-aligned remaining-paid count sits under the used-paid label.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            "剩余${remainingBonus}次",
                            modifier = Modifier.then(Modifier.weight(1f)),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = 0.7f
                            ),
                            fontSize = 12.sp
                        )
                        Text(
                            "剩余${remainingPaid}次",
                            modifier = Modifier.then(Modifier.weight(1f)),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = 0.7f
                            ),
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                    // The cumulative-saving line needs both a positive `bonusCount` and a positive
                    // `totalSaved`. If either is zero, the line and its spacer are left out
                    // entirely.
                    if (habit.bonusCount > 0 && totalSaved > 0) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                "累计节省",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp
                            )
                            Text(
                                "${"%.0f".format(totalSaved)}元",
                                color = Color(0xFF4CAF50),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }

                    // The whole progress block, including its legend, is skipped when `totalCount`
                    // is zero or less.
                    if (totalCount > 0) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only counts are passed to `CounterProgressBar`: consumed against
                            // total, with used bonus, used paid and remaining as separate figures.
                            // The bar takes the row width left over after the percentage text.
                            CounterProgressBar(
                                current = consumedCount,
                                totalCount = totalCount,
                                primaryCount = usedBonus,
                                secondaryCount = usedPaid,
                                extraCount = remainingCount,
                                modifier = Modifier.then(
                                    Modifier
                                        .weight(1f)
                                        .height(8.dp)
                                )
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The ratio is scaled to 100 and truncated by `toInt`. For example, 7
                            // of 20 gives 35, and 1 of 3 gives 33 rather than 33.3.
                            val percentage =
                                ((if (totalCount > 0) consumedCount.toFloat() / totalCount else 0f) * 100).toInt()
                            Text(
                                "${percentage}%",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        // The legend repeats the consumed and total counts and names the colours
                        // green, blue and grey for the bonus, paid and remaining parts.
                        Text(
                            "${consumedCount}/${totalCount}次 · 绿=已送 蓝=已充 灰=剩余",
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = 0.6f
                            ),
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
}
