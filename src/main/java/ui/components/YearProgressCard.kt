/*
 * Draws a fixed-height card that shows how far the current calendar year has progressed and a live
 * countdown to the first moment of next year. On each composition it reads the system clock and
 * derives a day count, a 0-to-1 progress fraction and a percentage value. An accent colour is
 * parsed from the color argument, with a theme fallback. A LaunchedEffect rewrites a remembered
 * seconds-left state once per second, and each write recomposes the card so that every derived
 * value is recomputed. The layout stacks a header row, a progress bar and a
 * days/hours/minutes/seconds row.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Composable
fun YearProgressCard(
    color : String = ""
) {
    // Read in the system default zone on every recomposition, so the day counters move at local
    // midnight while the ticker keeps the card recomposing.
    val today = LocalDate.now()
    val startOfYear = LocalDate.of(today.year, 1, 1)
    val endOfYear = LocalDate.of(today.year, 12, 31)

    // The day-of-year of 31 December equals the year's length, so this is 365, or 366 in a leap
    // year.
    val daysInYear = endOfYear.dayOfYear
    val daysPassed = today.dayOfYear
    // On 1 January this is 1/365 ≈ 0.0027, and on 31 December it is exactly 1.0; the clamp keeps
    // the fraction inside the 0..1 range that fillMaxWidth accepts.
    val progress = (daysPassed.toFloat() / daysInYear.toFloat()).coerceIn(0f, 1f)

    // The fraction is multiplied by 100 before formatting, so a progress of 0.5 is passed as 50.0.
    val progressPercentage = String.format("", progress * 100)

    // Any failure to parse the color string, whatever the exception type, falls back to the
    // theme's primary colour.
    val todayColor = try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: Exception) {
        MaterialTheme.colorScheme.primary
    }

    val nextYear = LocalDateTime.of(today.year + 1, 1, 1, 0, 0, 0)

    // Countdown to the start of next year, refreshed every second
    var totalSecondsLeft by remember {
        // The initial value is computed once and kept by remember. A year holds at most about 31.6
        // million seconds, so toInt fits, and the clamp holds the value at 0 once the target
        // instant has passed.
        mutableIntStateOf(
            ChronoUnit.SECONDS.between(LocalDateTime.now(), nextYear).toInt().coerceAtLeast(0)
        )
    }
    // The Unit key means the effect starts once and is never restarted, so its lambda keeps using
    // the nextYear from the first composition. The loop ends only when the card leaves composition
    // and the coroutine is cancelled at the delay.
    LaunchedEffect(Unit) {
        while (true) {
            kotlinx.coroutines.delay(1000)
            totalSecondsLeft = ChronoUnit.SECONDS.between(LocalDateTime.now(), nextYear)
                .toInt()
                .coerceAtLeast(0)
        }
    }
    // The seconds are split by repeated division. For example, 90061 gives s = 1, mTotal = 1501, m
    // = 1, hTotal = 25, h = 1 and days = 1.
    val s = totalSecondsLeft % 60
    val mTotal = totalSecondsLeft / 60
    val m = mTotal % 60
    val hTotal = mTotal / 60
    val h = hTotal % 24
    val days = hTotal / 24

    // Card
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The weights split the card's height 2:1:2 between the header row, the bar and the
        // countdown row.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.4f)
                    .padding(horizontal = 25.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Shows the calendar year taken from today.
                Text(
                    text = "${today.year}${""}",
                    color = Color(0xFFF44336),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                // Middle Text
                Text(
                    text =
                        "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.60f),
                    fontSize = 12.sp
                )

                // Percentage
                Text(
                    text = progressPercentage,
                    color = todayColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Current day / Total day
                Text(
                    text = "${daysPassed}/${daysInYear}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.60f),
                    fontSize = 13.sp
                )
            }

            // Middle Line
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.2f)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // A translucent, rounded track spans the full width, and the filled portion is
                // drawn inside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(7.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The filled width is the progress fraction of the track width, so a progress
                    // of 0.5 fills half the track. The same corner radius keeps its end rounded.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress)
                            .clip(RoundedCornerShape(4.dp))
                            .background(todayColor)
                    )
                }
            }

            // Bottom Section
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.4f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
            ) {
                // Each countdown value is shown with toString and no zero padding, so 5 seconds
                // appears as "5".
                Text(
                    text = days.toString(),
                    color = todayColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )

                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )

                // Together with the row's 4dp spacedBy gap on both sides, this spacer puts 12dp
                // between one unit's label and the next number, while a number and its own label
                // are only 4dp apart.
                Spacer(Modifier.width(4.dp))

                Text(
                    text = h.toString(),
                    color = todayColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )

                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )

                Spacer(Modifier.width(4.dp))

                Text(
                    text = m.toString(),
                    color = todayColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )

                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )

                Spacer(Modifier.width(4.dp))

                // Only this value is sure to change on every one-second tick.
                Text(
                    text = s.toString(),
                    color = todayColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )

                // The last label has no spacer after it, and spacedBy adds no gap after the final
                // child, so the group stays centred.
                Text(
                    text = "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
        }
    }
}
