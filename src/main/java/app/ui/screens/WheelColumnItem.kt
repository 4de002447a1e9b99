/*
 * Renders one row of a picker wheel. The label's size and color depend on the row's distance from
 * the selected index, and both animate with springs when the selection moves. The class holds the
 * row height, a state with the selected index and the label list. invoke is called for each item
 * with its index, which must be a valid position in labels.
 */
package app.ui.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

internal class WheelColumnItem(
    private val itemHeight: Dp,
    private val selectedIndexState: State<Int>,
    private val labels: List<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        val isSelected = itemIndex == selectedIndexState.value
        val distance = abs(itemIndex - selectedIndexState.value)
        // The selected row is enlarged and highlighted; rows further away shrink and fade
        val scale by animateFloatAsState(
            targetValue = if (isSelected) 1.25f else if (distance <= 1) 0.95f else 0.82f,
            animationSpec = spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMedium)
        )
        // The middle tone applies only at distance 1, so rows two or more away take the lightest
        // color.
        val color by animateColorAsState(
            targetValue = if (isSelected) Color(0xFF4A7FE8) else if (distance == 1) Color(0xFF666666) else Color(0xFFAAAAAA),
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMedium)
        )

        Box(
            modifier = Modifier.fillMaxWidth().height(itemHeight),
            contentAlignment = Alignment.Center
        ) {
            val label = labels[itemIndex]
            // An empty label draws no text, but the Box still takes itemHeight, so it works as a
            // spacer row.
            if (label.isNotEmpty()) {
                // The font size follows the animated scale: the base 14sp becomes 17.5sp when
                // selected, 13.3sp one row away and about 11.5sp further out.
                Text(text = label, color = color, fontSize = (14 * scale).sp, fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center, maxLines = 1)
            }
        }
    }
}
