/*
 * Draws a padded, centered column for one solar date. It shows a value parsed from the text state,
 * the date itself, its weekday name in Chinese, and the zodiac when lunar info is present. The
 * text state is read during composition, so changing it recomposes the top line.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.LunarDateInfo
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class LunarToSolarContent(
    private val date: LocalDate,
    private val lunarInfo: LunarDateInfo?,
    private val inputText: MutableState<String>
) {
    /**
     * This is a ColumnScope extension, so it can only be called inside another column's content.
     * The body never uses the receiver and simply adds its own Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Shows the second part of what parseDateParts returns. If the parse gives null, or
            // that part is null, it shows 0.
            val year = parseDateParts(inputText.value)?.second ?: 0
            Text(
                text = "${year}",
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Year, month and day are joined with no separators or zero padding, so 2024-03-05
            // displays as 202435.
            Text(
                text = "${date.year}${date.monthValue}${date.dayOfMonth}",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Locale.CHINA fixes the weekday name to Chinese whatever the device locale is.
            Text(
                text = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA),
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.8f),
                fontSize = 14.sp
            )

            // The extra spacer and the zodiac line appear only when lunar info exists. Otherwise
            // the column ends at the weekday.
            if (lunarInfo != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "${lunarInfo.zodiac}",
                    color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.75f),
                    fontSize = 13.sp
                )
            }
        }
    }
}
