/*
 * Renders one row of a shift pattern choice list: a radio button followed by the pattern's name
 * and a one-line description. Clicking the radio button writes the pattern's id into timeState.
 * The row does not compare ids itself, because whether it is checked comes from the caller through
 * selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.ShiftPatternEntity

@Composable
fun ShiftPatternRadioItem(
    selected: Boolean,
    pattern: ShiftPatternEntity,
    timeState: MutableState<Long>,
    description: String,
) {
    Row(
        Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Keyed on pattern, so a new lambda is built only when a different pattern object arrives.
        // timeState is not a key, so the lambda keeps writing to the first state object it saw.
        val onSelectClick: () -> Unit = remember(pattern) {
            { timeState.value = pattern.id }
        }

        // Only the radio button takes clicks, so tapping the name or description changes nothing.
        RadioButton(
            selected = selected,
            onClick = onSelectClick,
        )
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // FontWeight(500) is the medium weight.
            Text(
                text = pattern.name,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurface
            )
            // A long description is cut to one line ending in an ellipsis, so it never adds more
            // than one line to the row.
            Text(
                text = description,
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
