/*
 * Renders three priority chips that share one integer state, with 0 for high, 1 for medium and 2
 * for low. A chip shows as selected when the state equals its number. Each chip's click is handled
 * by a separate action object that holds the same state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 功能：渲染优先级选择区域。
 *
 * 语义：使用 PriorityChip 表示高/中/低优先级（0/1/2）。
 */
class PrioritySelectorRow(val priorityState: MutableIntState) : @Composable (RowScope) -> Unit {
    /**
     * 渲染高中低优先级选择器。
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // Chips sit 8 dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selected only when intValue is 0. The remember call has no key, so this action keeps
            // the priorityState it first captured, even if the row is later rebuilt with another
            // state.
            PriorityChip(
                label = "高",
                isSelected = priorityState.intValue == 0,
                color = Color(0xFFE53935),
                onClick = remember { ResetIntStateAction(priorityState) }
            )
            // Selected only when intValue is 1.
            PriorityChip(
                label = "中",
                isSelected = priorityState.intValue == 1,
                color = Color(0xFFFFA000),
                onClick = remember { SetIntStateToOneAction(priorityState) }
            )
            // Selected only when intValue is 2.
            PriorityChip(
                label = "低",
                isSelected = priorityState.intValue == 2,
                color = Color(0xFF43A047),
                onClick = remember { SelectStepTwo(priorityState) }
            )
        }
    }
}
