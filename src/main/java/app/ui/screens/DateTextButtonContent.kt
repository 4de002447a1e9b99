/*
 * Supplies a text button's content as the date held in three integer states, shown in the primary
 * colour at 16sp. The states are read during composition, so a change to any of them recomposes
 * the label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp

class DateTextButtonContent(
    private val yearState: MutableIntState,
    private val monthState: MutableIntState,
    private val dayState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Zero padding keeps a fixed shape. Year 2024, month 3 and day 7 render as 2024-03-07.
        Text(
            String.format(
                "%04d-%02d-%02d",
                yearState.intValue,
                monthState.intValue,
                dayState.intValue
            ),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp
        )
    }
}
