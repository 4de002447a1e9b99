/*
 * Renders one row of a lazy tab list. It reads the row's label by row index and maps that row to a
 * tab index to decide whether the row is selected. Selected rows use SemiBold text, and empty
 * labels become blank spacers of the same fixed height.
 */
package ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

internal class TabItemLambda(
    private val items: List<String>,
    private val infinite: Boolean,
    private val tabs: List<*>,
    private val startIndex: Int,
    private val itemHeight: Dp,
    private val selectedIndex: State<Int>,
) : Lambda<Unit>(4) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val label = items[index]
        // In infinite mode, rows wrap modulo tabs.size, and the double modulo keeps the result
        // non-negative: with n = 3 and index = 1, (-2 % 3 + 3) % 3 = 1. The tabs list must not be
        // empty.
        val tabIdx = if (infinite) {
            val n = tabs.size
            ((index - n) % n + n) % n
        } else {
            // In finite mode, rows are shifted so that the row at startIndex maps to tab 0.
            index - startIndex
        }
        // Reading selectedIndex.value here ties this row's recomposition to changes in the
        // selection.
        val isSelected = tabIdx == selectedIndex.value
        Box(
            modifier = Modifier.fillMaxWidth().height(itemHeight),
            contentAlignment = Alignment.Center
        ) {
            if (label.isEmpty()) {
                Spacer(Modifier.height(itemHeight))
            } else {
                Text(
                    text = label,
                    color = Color(0xFF0A1220),
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
