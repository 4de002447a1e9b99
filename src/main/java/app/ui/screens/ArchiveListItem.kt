/*
 * Renders one lazy-list item that shows archive statistics in a full-width white card with 12 dp
 * rounded corners, followed by a 10 dp gap.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height

class ArchiveListItem(
    private val items: List<Pair<kotlin.Triple<kotlin.String, kotlin.Int, kotlin.Int>, kotlin.Float>>,
    private val colorIndex: kotlin.Int,
) : @Composable (LazyItemScope) -> kotlin.Unit {
    @Composable
    override fun invoke(p1: LazyItemScope): kotlin.Unit {
        // An empty list emits nothing at all, so neither the card nor the spacer takes space:
        // takeIf yields null and the elvis branch returns Unit.
        return items.takeIf { it.isNotEmpty() }?.let { nonEmptyItems ->
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = Color.White,
                content = { ArchiveStatsContent(nonEmptyItems, colorIndex) }
            )
            // The spacer sits inside the non-empty branch, so the 10 dp gap appears only below a
            // card that was actually drawn.
            Spacer(Modifier.height(10.dp))
        } ?: Unit
    }
}
