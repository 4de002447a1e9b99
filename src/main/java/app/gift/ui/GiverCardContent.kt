/*
 * Composable lambda that draws a GiverListItem, passing the stats and click handler through
 * unchanged.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.GiverWithStats

private class GiverCardContent(
    private val stats: GiverWithStats,
    private val onClick: () -> Unit,
    changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiverListItem(
            stats = stats,
            onClick = onClick,
        )
    }
}
