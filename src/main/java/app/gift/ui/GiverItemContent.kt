/*
 * Draws the giver at index as a GiverListItem; index must lie within givers.
 */
package app.gift.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norrano.zltx.model.GiverWithStats

@Composable
fun LazyItemScope.GiverItemContent(givers: List<GiverWithStats>, onGiverClick: (GiverWithStats) -> Unit, index: Int) {
    val giver = givers[index]
    GiverListItem(
        stats = giver,
        onClick = remember(onGiverClick, giver) { { onGiverClick(giver) } }
    )
}
