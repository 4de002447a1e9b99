/*
 * Composable that shows a fixed hour and minute as a padded, medium-weight, 18sp time label in the
 * container's on-color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TimeSelectorText(
    private val hour: Int,
    private val minute: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
    // Each field is zero-padded to at least two digits, so hour 7 and minute 5 show as "07:05". A
    // value of 100 prints all its digits.
    Text(
        text = "%02d:%02d".format(hour, minute),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium
    )
    }
}
