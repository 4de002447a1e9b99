/*
 * Lazy-list item content that shows how many events the list holds, as small medium-weight text
 * padded 16 dp sideways and 8 dp vertically, in the surface-variant content colour. The
 * LazyItemScope argument only matches the item lambda signature and is not used.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

internal class EventCountText(
    val events: List<Event>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The count comes from the list captured at construction, so a different list needs a new
        // EventCountText instance.
        Text(
            text = "" + events.size + "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
